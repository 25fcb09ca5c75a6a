package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotCategoricalSectionTreatment {
  companion object {
    /**
     * Listing cancelSession's interface lets fragments on that interface match this object.
     */
    val type: ObjectType =
        ObjectType.Builder("PinotCategoricalSectionTreatment").interfaces(listOf(PinotBaseSectionTreatmentType.type))
      .build()
  }
}
