package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotMessagingTitleRowSectionTreatment {
  companion object {
    /**
     * Adds a second interface to the one PinotCreatorHomeSectionTreatment and PinotMultiHeadlineSectionTreatment implement.
     */
    val type: ObjectType = ObjectType.Builder("PinotMessagingTitleRowSectionTreatment")
        .interfaces(listOf(PinotBaseSectionTreatmentType.type,
        PinotMessagingBaseSectionTreatment.type)).build()

  }
}
