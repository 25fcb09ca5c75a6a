package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotCreatorHomeSectionTreatment {
  companion object {
    /**
     * Implements the same single interface as PinotTextButtonWithChevronSectionTreatment and PinotMultiHeadlineSectionTreatment.
     */
    val type: ObjectType = ObjectType.Builder("PinotCreatorHomeSectionTreatment")
        .interfaces(listOf(PinotBaseSectionTreatmentType.type)).build()

  }
}
