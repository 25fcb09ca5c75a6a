/*
 * Defines a GraphQL query that asks for the previous occurrence of one leaderboard, picked by
 * name, and the current player's entry in it. The constructor's leaderboardName is written out as
 * the $leaderboardName variable by the variables adapter. The response is read by
 * PreviousOccurrenceAdapter into the nested Data classes, which mirror the selection set in
 * text(). rootField supplies the compiled selections for the same shape.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardAdapters
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardCurrentPlayerEntryPrevOccurrenceQuery_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntry
import com.netflix.nfgsdk.internal.graphql.data.selections.LeaderboardCurrentPlayerEntryPrevOccurrenceQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

data class LeaderboardCurrentPlayerEntryPrevOccurrenceQuery(val leaderboardName: String) : Query<LeaderboardCurrentPlayerEntryPrevOccurrenceQuery.Data> {
  /**
   * Fixed operation id that is returned alongside the full document text from document().
   */
  override fun id(): String = "d068fab0-b2d3-43cc-8d78-37ed5c7d5096"

  override fun document(): String = text()

  override fun name(): String = "LeaderboardCurrentPlayerEntryPrevOccurrence"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    // withDefaultValues is not passed on to the adapter; the query's only variable is a non-null
    // ID! with no default.
    LeaderboardCurrentPlayerEntryPrevOccurrenceQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

  /**
   * obj() wraps the adapter so that it reads and writes the enclosing JSON object around the
   * fields.
   */
  override fun adapter(): Adapter<Data> = LeaderboardAdapters.PreviousOccurrenceAdapter.obj()

  override fun rootField(): CompiledField {
    val __data = CompiledField.Builder(
      "data",
      QueryType.type
    ).selections(LeaderboardCurrentPlayerEntryPrevOccurrenceQuerySelections.selections).build()
    return __data
  }

  /**
   * Nullable, so a response with no previous occurrence parses to null instead of failing.
   */
  data class Data(
    val ngpLeaderboard_previousOccurrence: NgpLeaderboard_previousOccurrence?
  ) : Query.Data {
  }

  /**
   * onNGPLeaderboard is filled from the inline fragment "... on NGPLeaderboard"; any other
   * __typename leaves it null.
   */
  data class NgpLeaderboard_previousOccurrence(
    val __typename: String,
    val onNGPLeaderboard: OnNGPLeaderboard?
  )

  data class OnNGPLeaderboard(
    val name: String,
    val currentPlayerEntry: CurrentPlayerEntry?
  )

  /**
   * leaderboardEntry carries the fields of the spread leaderboardEntry fragment: position, rank,
   * statValueAsInt and player.
   */
  data class CurrentPlayerEntry(
    val __typename: String,
    val leaderboardEntry: LeaderboardEntry?
  )

  companion object {
    /**
     * The fragment definitions are appended after the operation. leaderboardEntry spreads
     * publicUser, so both definitions must stay in this string for the document to be valid.
     */
    fun text(): String = "query LeaderboardCurrentPlayerEntryPrevOccurrence(\$leaderboardName: ID!) { ngpLeaderboard_previousOccurrence(leaderboardName: \$leaderboardName) { __typename ... on NGPLeaderboard { name currentPlayerEntry { __typename ...leaderboardEntry } } } }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValueAsInt player { __typename ...publicUser } }"

  }
}
