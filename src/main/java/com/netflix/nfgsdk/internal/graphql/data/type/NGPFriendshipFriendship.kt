/*
 * Holds the NGPFriendship_Friendship object type; the schema name keeps an underscore that the
 * class name drops.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPFriendshipFriendship {
  companion object {
    private val objectType: ObjectType =
        ObjectType.Builder("NGPFriendship_Friendship").build()

    val type: ObjectType get() = objectType
  }
}
