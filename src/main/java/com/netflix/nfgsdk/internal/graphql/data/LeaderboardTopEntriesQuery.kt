/*
 * Describes a GraphQL query that fetches one named leaderboard and up to maxEntries of its top
 * entries for an Apollo client. The client sends the query text or its id, writes leaderboardName
 * and maxEntries as variables through the variables adapter, and reads the JSON reply into the
 * nested Data classes through the response adapter. The rootField selections mirror
 * OPERATION_DOCUMENT, so the two must change together. Each level of the reply is nullable, so
 * callers walk Data.ngpLeaderboard, then onNGPLeaderboard, then topEntries, and stop at the first
 * null.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.TopEntriesAdapters
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries
import com.netflix.nfgsdk.internal.graphql.data.selections.LeaderboardTopEntriesQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType
import java.io.IOException

data class LeaderboardTopEntriesQuery(
  val leaderboardName: String,
  val maxEntries: Int
) : Query<LeaderboardTopEntriesQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean): Unit =
      LeaderboardVariablesAdapter.write(writer, this, customScalarAdapters)

  /**
   * Reads the reply object into Data. It relies on the field layout selected in
   * OPERATION_DOCUMENT.
   */
  override fun adapter(): Adapter<Data> = TopEntriesAdapters.LeaderboardAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = QueryType.type
  ).selections(
    selections = LeaderboardTopEntriesQuerySelections.selections()
  ).build()

  data class Data(
    val ngpLeaderboard: NgpLeaderboard?
  ) : Query.Data

  /**
   * The query requests name and topEntries only inside the NGPLeaderboard inline fragment. For any
   * other __typename those fields are absent, which is why onNGPLeaderboard is nullable.
   */
  data class NgpLeaderboard(
    val __typename: String,
    val onNGPLeaderboard: OnNGPLeaderboard?
  )

  data class OnNGPLeaderboard(
    val name: String,
    val topEntries: TopEntries?
  )

  /**
   * leaderboardEntries carries the pageInfo and edges from the leaderboardEntries fragment.
   * topEntries(first: $maxEntries) asks for at most maxEntries edges, so maxEntries = 10 yields up
   * to ten nodes.
   */
  data class TopEntries(
    val __typename: String,
    val leaderboardEntries: LeaderboardEntries
  )

  companion object {
    const val OPERATION_ID: String = "b82e0099-0de0-4dae-9893-070b28fb0a77"

    /**
     * The query declares $leaderboardName as ID! and $maxEntries as Int!, so both variables are
     * required and must keep the names that serializeVariables writes.
     */
    val OPERATION_DOCUMENT: String =
        "query LeaderboardTopEntries(\$leaderboardName: ID!, \$maxEntries: Int!) { ngpLeaderboard(leaderboardName: \$leaderboardName) { __typename ... on NGPLeaderboard { name topEntries(first: \$maxEntries) { __typename ...leaderboardEntries } } } }  fragment pageInfo on PageInfo { hasNextPage hasPreviousPage startCursor endCursor }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValueAsInt player { __typename ...publicUser } }  fragment leaderboardEntries on NGPLeaderboard_EntriesConnection { pageInfo { __typename ...pageInfo } edges { node { __typename ...leaderboardEntry } } }"

    const val OPERATION_NAME: String = "LeaderboardTopEntries"
  }
}
