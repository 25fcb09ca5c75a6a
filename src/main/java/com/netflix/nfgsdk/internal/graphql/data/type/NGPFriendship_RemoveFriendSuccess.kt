package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Describes NGPFriendship_RemoveFriendSuccess, built with no interfaces.
 */
class NGPFriendship_RemoveFriendSuccess {
  companion object {
    /**
     * The NGPFriendship_RemoveFriend success payload.
     */
    val type: ObjectType = ObjectType.Builder("NGPFriendship_RemoveFriendSuccess").build()
  }
}
