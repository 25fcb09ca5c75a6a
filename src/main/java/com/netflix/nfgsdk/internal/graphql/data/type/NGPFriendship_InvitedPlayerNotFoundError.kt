package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPFriendship_InvitedPlayerNotFoundError {
  companion object {
    /**
     * A single cached instance without interfaces, returned by CompositeMetrics().
     */
    private val objectType: ObjectType =
        ObjectType.Builder("NGPFriendship_InvitedPlayerNotFoundError").build()

    val type: ObjectType get() = objectType
  }
}
