/*
 * Builds the Apollo union descriptor NGPLeaderboard_Outcome once and exposes it through type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class NGPLeaderboard_Outcome {
  companion object {
    /**
     * The union's members are the four types read from each listed class's type property, in this
     * order.
     */
    private val unionType: UnionType = UnionType("NGPLeaderboard_Outcome", LeaderboardArguments.type,
        NGPLeaderboardNotFoundError.type, NGPLeaderboard_NonRecurringError.type, NGPLeaderboard_VersionNotFoundError.type)

    val type: UnionType get() = unionType
  }
}
