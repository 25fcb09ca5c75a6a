/*
 * Declares the GraphQL union NGPLeaderboard_EntryOutcome, whose two possible members are
 * NGPLeaderboard_Entry and EntryNotFoundError.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

public class NGPLeaderboardEntryOutcomeType {
  public companion object {
    public val type: UnionType = UnionType("NGPLeaderboard_EntryOutcome",
        NGPLeaderboard_Entry.type,
        EntryNotFoundError.type)
  }
}
