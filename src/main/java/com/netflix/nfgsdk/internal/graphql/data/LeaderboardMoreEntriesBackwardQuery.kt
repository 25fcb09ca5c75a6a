/*
 * Requests one backward page of a named leaderboard's entries as an Apollo GraphQL query. The
 * three constructor values are written out as variables, and DOCUMENT is sent as the query text.
 * The response is read back into the nested Data classes. The fetched entries end up in
 * MoreEntries as the shared LeaderboardEntries fragment, which also carries page info with start
 * and end cursors.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledType
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

/**
 * leaderboardName maps to the required ID! variable. last and before are nullable to match the
 * optional Int and String variables, and follow the cursor connection convention for paging
 * backward.
 */
data class LeaderboardMoreEntriesBackwardQuery(
    public val leaderboardName: String,
    public val last: Int?,
    public val before: String?
) : Query<LeaderboardMoreEntriesBackwardQuery.Data> {
  public override fun id(): String = "b69d203a-12c4-4e61-82dd-b60f0e7d7976"

  public override fun document(): String = DOCUMENT

  public override fun name(): String = "LeaderboardMoreEntriesBackward"

  /**
   * Variables are written by LeaderboardPageVariablesAdapter, which receives this whole query
   * object rather than individual fields.
   */
  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ): Unit = com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardPageVariablesAdapter.write(writer, this,
      customScalarAdapters)

  public override fun adapter(): Adapter<Data> =
      com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardMoreEntriesBackwardQuery_ResponseAdapter.LeaderboardAdapter.obj()

  /**
   * Pairs a root "data" field of QueryType with LeaderboardSelections, giving Apollo a field tree
   * that mirrors DOCUMENT.
   */
  public override fun rootField(): CompiledField {
    val builder =
        CompiledField.Builder("data", QueryType.type)
    return builder.selections(com.netflix.nfgsdk.internal.graphql.data.selections.LeaderboardSelections.selections)
        .build()
  }

  public companion object {
    /**
     * The getter builds the string on each read. All four fragment definitions are appended
     * because a GraphQL document must define every fragment it spreads, including those spread
     * only inside other fragments.
     */
    public val DOCUMENT: String
      get() =
        "query LeaderboardMoreEntriesBackward(\$leaderboardName: ID!, \$last: Int, \$before: String) { ngpLeaderboard(leaderboardName: \$leaderboardName) { __typename ... on NGPLeaderboard { name moreEntries(last: \$last, before: \$before) { __typename ...leaderboardEntries } } } }  fragment pageInfo on PageInfo { hasNextPage hasPreviousPage startCursor endCursor }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValueAsInt player { __typename ...publicUser } }  fragment leaderboardEntries on NGPLeaderboard_EntriesConnection { pageInfo { __typename ...pageInfo } edges { node { __typename ...leaderboardEntry } } }"
  }

  public data class Data(
    public val ngpLeaderboard: NgpLeaderboard?
  ) : Query.Data

  /**
   * onNGPLeaderboard comes from an inline fragment, so it is filled only when __typename is
   * NGPLeaderboard; for any other type it is null.
   */
  public data class NgpLeaderboard(
    public val __typename: String,
    public val onNGPLeaderboard: OnNGPLeaderboard?
  )

  public data class OnNGPLeaderboard(
    public val name: String,
    public val moreEntries: MoreEntries?
  )

  public data class MoreEntries(
    public val __typename: String,
    public val leaderboardEntries: LeaderboardEntries
  )
}
