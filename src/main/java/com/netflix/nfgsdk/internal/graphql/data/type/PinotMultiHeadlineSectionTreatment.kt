package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotMultiHeadlineSectionTreatment {
  companion object {
    /**
     * Object type with one interface, built once and returned by every type() call.
     */
    val type: ObjectType = ObjectType.Builder("PinotMultiHeadlineSectionTreatment")
        .interfaces(listOf(PinotBaseSectionTreatmentType.type)).build()

  }
}
