/*
 * Provides the descriptor for the GraphQL object PinotExtraSmallSectionTreatment, with
 * PinotBaseSectionTreatmentType as its only interface; it is built once, when the companion
 * initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotExtraSmallSectionTreatment {
  companion object {
    /**
     * Shares its only interface descriptor with PinotReminderHoverSoonSectionTreatment.
     */
    val type: ObjectType = ObjectType.Builder("PinotExtraSmallSectionTreatment").interfaces(listOf(
        PinotBaseSectionTreatmentType.type)).build()
  }
}
