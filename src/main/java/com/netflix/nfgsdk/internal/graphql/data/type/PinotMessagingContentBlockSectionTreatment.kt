/*
 * Holds the descriptor for PinotMessagingContentBlockSectionTreatment, which lists
 * PinotBaseSectionTreatmentType and PinotMessagingBaseSectionTreatment; those companions
 * initialize first when type is read.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotMessagingContentBlockSectionTreatment {

  companion object {
    /**
     * Schema object PinotMessagingContentBlockSectionTreatment, implementing two interfaces.
     */
    val type: ObjectType = ObjectType.Builder("PinotMessagingContentBlockSectionTreatment").interfaces(listOf(PinotBaseSectionTreatmentType.type, PinotMessagingBaseSectionTreatment.type)).build()
  }
}
