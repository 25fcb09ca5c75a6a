package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotExitPlayerAction {
  companion object {
    /**
     * Declares the same two interfaces as PinotScrollToSectionAction and PinotGetMobileAppAction.
     */
    val type: ObjectType = ObjectType.Builder("PinotExitPlayerAction").interfaces(listOf(
        PinotBaseAction.type, PinotTrackable.type)).build()
  }
}
