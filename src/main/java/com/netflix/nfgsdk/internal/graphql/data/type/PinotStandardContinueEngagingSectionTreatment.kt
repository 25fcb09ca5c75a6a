package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotStandardContinueEngagingSectionTreatment {
  companion object {
    /**
     * Another object type whose only interface is cancelSession's.
     */
    val type: ObjectType =
        ObjectType.Builder("PinotStandardContinueEngagingSectionTreatment").interfaces(listOf(PinotBaseSectionTreatmentType.type))
      .build()
  }
}
