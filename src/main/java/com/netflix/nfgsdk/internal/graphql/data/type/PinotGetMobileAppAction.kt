package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotGetMobileAppAction {
  companion object {
    /**
     * Reuses both interface descriptors from PinotScrollToSectionAction and PinotExitPlayerAction.
     */
    val type: ObjectType = ObjectType.Builder("PinotGetMobileAppAction").interfaces(listOf(
        PinotBaseAction.type, PinotTrackable.type)).build()
  }
}
