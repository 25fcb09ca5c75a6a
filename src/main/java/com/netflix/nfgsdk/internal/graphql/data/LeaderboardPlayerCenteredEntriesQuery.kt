/*
 * Defines one GraphQL query for the Apollo client that fetches a leaderboard by name together with
 * its player-centric entries, capped at maxEntries. Apollo calls serializeVariables to send the
 * two constructor values, sends DOCUMENT or the fixed id(), and decodes the reply through
 * adapter() into the nested Data, NgpLeaderboard, OnNGPLeaderboard and PlayerCentricEntries
 * classes. rootField() gives the same selection tree in compiled form, so it has to stay in step
 * with DOCUMENT.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardPlayerCenteredEntriesQuery_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardEntriesVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries
import com.netflix.nfgsdk.internal.graphql.data.selections.NgpLeaderboardSelections
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

data class LeaderboardPlayerCenteredEntriesQuery(
    val leaderboardName: String,
    val maxEntries: Int
) : Query<LeaderboardPlayerCenteredEntriesQuery.Data> {
  override fun id(): String = "3e4f8202-8b1b-4520-8ac3-4664de8cd310"

  override fun document(): String = DOCUMENT

  override fun name(): String = "LeaderboardPlayerCenteredEntries"

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean
  ) {
    // The written variable names must match $leaderboardName and $maxEntries in DOCUMENT, and both
    // are declared non-null there (ID! and Int!).
    LeaderboardEntriesVariablesAdapter.write(writer, this, customScalarAdapters)
  }

  override fun adapter(): Adapter<Data> = LeaderboardPlayerCenteredEntriesQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    // Root of the compiled tree is the Query type under the name data, with the ngpLeaderboard
    // selection beneath it.
    val _field = CompiledField.Builder(
        "data",QueryType.type
    ).selections(
        NgpLeaderboardSelections.ngpLeaderboard()
    ).build()
    return _field
  }

  data class Data(
    val ngpLeaderboard: NgpLeaderboard?
  ) : Query.Data

  data class NgpLeaderboard(
    val __typename: String,
    val onNGPLeaderboard: OnNGPLeaderboard?
  )

  /**
   * DOCUMENT asks for name and playerCentricEntries only inside an inline fragment on
   * NGPLeaderboard, so they sit in this nullable wrapper instead of directly on NgpLeaderboard.
   */
  data class OnNGPLeaderboard(
    val name: String,
    val playerCentricEntries: PlayerCentricEntries?
  )

  /**
   * leaderboardEntries carries the leaderboardEntries fragment: page info plus edges whose nodes
   * hold position, rank, statValueAsInt and the player's handle.
   */
  data class PlayerCentricEntries(
    val __typename: String,
    val leaderboardEntries: LeaderboardEntries?
  )

  companion object {
    /**
     * The text holds the operation and all four fragments it spreads, because GraphQL requires
     * every spread fragment to be defined in the same document.
     */
    val DOCUMENT: String
      get() =
        "query LeaderboardPlayerCenteredEntries(\$leaderboardName: ID!, \$maxEntries: Int!) { ngpLeaderboard(leaderboardName: \$leaderboardName) { __typename ... on NGPLeaderboard { name playerCentricEntries(maxEntries: \$maxEntries) { __typename ...leaderboardEntries } } } }  fragment pageInfo on PageInfo { hasNextPage hasPreviousPage startCursor endCursor }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValueAsInt player { __typename ...publicUser } }  fragment leaderboardEntries on NGPLeaderboard_EntriesConnection { pageInfo { __typename ...pageInfo } edges { node { __typename ...leaderboardEntry } } }"
  }
}
