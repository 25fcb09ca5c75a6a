/*
 * GraphQL union for a leaderboard entries result: either an entries connection or a not-found
 * error.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class NGPLeaderboard_EntriesOutcome {
  companion object {
    val type: UnionType = UnionType(
      name = "NGPLeaderboard_EntriesOutcome",
      NGPLeaderboardEntriesConnectionType.type, NGPLeaderboardNotFoundError.type)
  }
}
