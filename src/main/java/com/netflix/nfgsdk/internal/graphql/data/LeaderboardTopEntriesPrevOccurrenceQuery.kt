/*
 * Defines a GraphQL query for the top entries of the previous occurrence of a named leaderboard,
 * with `maxEntries` passed as the `first` argument. The data classes follow the reply: `Data`,
 * then the previous occurrence, then its `NGPLeaderboard` view, then `TopEntries`, which wraps the
 * shared entries fragment. Variables are written by `serializeVariables`, the query text comes
 * from `document()`, and the reply is parsed by `adapter()`. `rootField()` gives the matching
 * selection tree under `data`.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardTopEntriesPrevOccurrenceQuery_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardOperationVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries
import com.netflix.nfgsdk.internal.graphql.data.selections.LeaderboardTopEntriesPrevOccurrenceQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

data class LeaderboardTopEntriesPrevOccurrenceQuery(
    val leaderboardName: String,
    val maxEntries: Int
) : Query<LeaderboardTopEntriesPrevOccurrenceQuery.Data> {
    /**
     * The previous occurrence is nullable, so a reply without one parses to a null field here.
     */
    data class Data(
        val ngpLeaderboard_previousOccurrence: NgpLeaderboard_previousOccurrence?
    ) : Query.Data

    /**
     * `onNGPLeaderboard` is set only when the returned object's `__typename` is `NGPLeaderboard`;
     * it stays null otherwise.
     */
    data class NgpLeaderboard_previousOccurrence(
        val __typename: String,
        val onNGPLeaderboard: OnNGPLeaderboard?
    )

    /**
     * `topEntries` is nullable even though its inner entries are not.
     */
    data class OnNGPLeaderboard(
        val name: String,
        val topEntries: TopEntries?
    )

    /**
     * `leaderboardEntries` is non-null, so the adapter must find the fragment fields whenever
     * `topEntries` is present.
     */
    data class TopEntries(
        val __typename: String,
        val leaderboardEntries: LeaderboardEntries
    )
    
    /**
     * Parsing delegates to the response adapter, wrapped with `obj()` for an object value.
     */
    override fun adapter(): Adapter<Data> = LeaderboardTopEntriesPrevOccurrenceQuery_ResponseAdapter.DataAdapter.obj()

    /**
     * The selection tree and the `document()` text must name the same fields for the reply to
     * parse.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = QueryType.type
    )
        .selections(LeaderboardTopEntriesPrevOccurrenceQuerySelections.selections())
        .build()

    /**
     * Returns a fixed id string for this operation.
     */
    override fun id(): String {
        return "d0a424ad-37ba-40ab-83d7-e7721b21ff93"
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withKeys: Boolean) {
        // Writes `leaderboardName` and `maxEntries` from this instance as the operation's
        // variables.
        LeaderboardOperationVariablesAdapter.write(writer, this, customScalarAdapters)
    }

    override fun document(): String = Companion.document()

    override fun name(): String = "LeaderboardTopEntriesPrevOccurrence"

    companion object {
        fun document(): String {
            // `$maxEntries` feeds `topEntries(first:)`, so a value of 10 asks for the first 10
            // entries. The fragments come after the operation in one string.
            return "query LeaderboardTopEntriesPrevOccurrence(\$leaderboardName: ID!, \$maxEntries: Int!) { ngpLeaderboard_previousOccurrence(leaderboardName: \$leaderboardName) { __typename ... on NGPLeaderboard { name topEntries(first: \$maxEntries) { __typename ...leaderboardEntries } } } }  fragment pageInfo on PageInfo { hasNextPage hasPreviousPage startCursor endCursor }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValueAsInt player { __typename ...publicUser } }  fragment leaderboardEntries on NGPLeaderboard_EntriesConnection { pageInfo { __typename ...pageInfo } edges { node { __typename ...leaderboardEntry } } }"
        }
    }
}
