/*
 * Declares the GraphQL object type NGPLeaderboard_EntriesConnection, which lists no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class NGPLeaderboardEntriesConnectionType {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("NGPLeaderboard_EntriesConnection").build()
  }
}
