package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Describes PinotPageUpdateAction, sharing two interfaces with PinotEntityAddToRemindersAction.
 */
class PinotPageUpdateAction {
  companion object {
    /**
     * Entity for PageUpdateAction.
     */
    val type: ObjectType = ObjectType.Builder("PinotPageUpdateAction").interfaces(listOf(PinotBaseAction.type,
        PinotTrackable.type)).build()
  }
}
