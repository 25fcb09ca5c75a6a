/*
 * Supplies the schema descriptor for PinotEntityAddToRemindersAction; reading its type first
 * initializes the PinotBaseAction, PinotTrackable and PinotUnifiedEntityAction companions.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotEntityAddToRemindersAction {
  companion object {
    /**
     * Describes GraphQL object PinotEntityAddToRemindersAction, which implements three interfaces.
     */
    val type: ObjectType = ObjectType.Builder("PinotEntityAddToRemindersAction").interfaces(listOf(PinotBaseAction.type,
        PinotTrackable.type, PinotUnifiedEntityAction.type)).build()
  }
}
