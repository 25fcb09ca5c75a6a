package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SocialGetPresenceEnd {
  companion object {
    /**
     * Declares the same two interfaces as SignInSucceeded and SocialListBlocksEnd.
     */
    val type: ObjectType = ObjectType.Builder("PinotExitPlayerAction").interfaces(listOf(
        PinotBaseAction.type, RenderNavigationLevel.type)).build()
  }
}
