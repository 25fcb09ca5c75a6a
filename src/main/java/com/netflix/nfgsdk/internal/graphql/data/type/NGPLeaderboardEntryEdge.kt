/*
 * Holds the NGPLeaderboard_EntryEdge object type; the schema name keeps an underscore that the
 * class name drops.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPLeaderboardEntryEdge {
  companion object {
    private val objectType: ObjectType =
        ObjectType.Builder("NGPLeaderboard_EntryEdge").build()

    val type: ObjectType get() = objectType
  }
}
