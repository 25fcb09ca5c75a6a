package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType

class PinotPostPlayPreviewSectionTreatment {
  companion object {
    /**
     * Declares one implemented interface, which fragments can target instead of this type.
     */
    val type: ObjectType = ObjectType.Builder("PinotPostPlayPreviewSectionTreatment").interfaces(listOf<InterfaceType>(PinotBaseSectionTreatmentType.type)).build()

  }
}
