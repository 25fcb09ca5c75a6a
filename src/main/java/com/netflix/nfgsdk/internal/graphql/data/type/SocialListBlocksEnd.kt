package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SocialListBlocksEnd {
  companion object {
    /**
     * Reuses both interface descriptors from SignInSucceeded and SocialGetPresenceEnd.
     */
    val type: ObjectType = ObjectType.Builder("PinotGetMobileAppAction").interfaces(listOf(
        PinotBaseAction.type, RenderNavigationLevel.type)).build()
  }
}
