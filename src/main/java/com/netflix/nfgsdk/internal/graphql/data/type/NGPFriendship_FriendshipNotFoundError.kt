package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPFriendship_FriendshipNotFoundError {
  companion object {
    /**
     * Declares only a type name and no interfaces. putMetric() returns the cached instance.
     */
    private val objectType: ObjectType =
        ObjectType.Builder("NGPFriendship_FriendshipNotFoundError").build()

    val type: ObjectType get() = objectType
  }
}
