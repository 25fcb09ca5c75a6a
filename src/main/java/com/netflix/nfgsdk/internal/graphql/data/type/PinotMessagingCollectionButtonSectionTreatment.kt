/*
 * Describes the GraphQL object PinotMessagingCollectionButtonSectionTreatment, which implements
 * both the base and the messaging section treatment interfaces, so a fragment on either one can
 * match it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotMessagingCollectionButtonSectionTreatment {

  companion object {
    /**
     * Schema object PinotMessagingCollectionButtonSectionTreatment, with the same two interfaces
     * as PinotMessagingCustomUrlButtonSectionTreatment.
     */
    val type: ObjectType = ObjectType.Builder("PinotMessagingCollectionButtonSectionTreatment").interfaces(listOf(PinotBaseSectionTreatmentType.type, PinotMessagingBaseSectionTreatment.type)).build()
  }
}
