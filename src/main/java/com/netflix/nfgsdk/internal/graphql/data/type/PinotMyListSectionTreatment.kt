package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotMyListSectionTreatment {
  companion object {
    /**
     * Built once when the companion initializes; type() returns that same instance every time.
     */
    val type: ObjectType = ObjectType.Builder("PinotMyListSectionTreatment")
        .interfaces(listOf(PinotBaseSectionTreatmentType.type)).build()

  }
}
