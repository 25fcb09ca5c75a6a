package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotSmallSectionTreatment {
  companion object {
    /**
     * Implements the same single interface that PinotMyListSectionTreatment declares, from the same call.
     */
    val type: ObjectType = ObjectType.Builder("PinotSmallSectionTreatment")
        .interfaces(listOf(PinotBaseSectionTreatmentType.type)).build()

  }
}
