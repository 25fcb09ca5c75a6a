package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotMessagingCustomUrlButtonSectionTreatment {

  companion object {
    /**
     * Schema object PinotMessagingCustomUrlButtonSectionTreatment, with the same two interfaces as
     * PinotMessagingContentBlockSectionTreatment.
     */
    val type: ObjectType = ObjectType.Builder("PinotMessagingCustomUrlButtonSectionTreatment").interfaces(listOf(PinotBaseSectionTreatmentType.type, PinotMessagingBaseSectionTreatment.type)).build()
  }
}
