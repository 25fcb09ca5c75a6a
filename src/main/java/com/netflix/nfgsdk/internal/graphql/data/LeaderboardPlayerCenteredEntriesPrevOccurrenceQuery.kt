package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardPlayerCenteredEntriesPrevOccurrenceQuery_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.PlayerCenteredResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries
import com.netflix.nfgsdk.internal.graphql.data.selections.LeaderboardPlayerCenteredEntriesPrevOccurrenceQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

data class LeaderboardPlayerCenteredEntriesPrevOccurrenceQuery(
    val leaderboardName: String,
    val maxEntries: Int
) : Query<LeaderboardPlayerCenteredEntriesPrevOccurrenceQuery.Data> {
    /**
     * ngpLeaderboard_previousOccurrence is null whenever the server returns null for that field,
     * so callers must handle that case.
     */
    data class Data(
        val ngpLeaderboard_previousOccurrence: NgpLeaderboard_previousOccurrence?
    ) : Query.Data

    data class NgpLeaderboard_previousOccurrence(
        val __typename: String,
        val onNGPLeaderboard: OnNGPLeaderboard?
    )

    data class OnNGPLeaderboard(
        val name: String,
        val playerCentricEntries: PlayerCentricEntries?
    )

    /**
     * Unlike the top-entries query, leaderboardEntries is nullable here, so a present connection
     * may still carry no entries object.
     */
    data class PlayerCentricEntries(
        val __typename: String,
        val leaderboardEntries: LeaderboardEntries?
    )
    
    /**
     * The adapter, the selections in rootField() and document() must describe the same fields.
     * Change all three together.
     */
    override fun adapter(): Adapter<Data> = PlayerCenteredResponseAdapter.DataAdapter.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = QueryType.type
    )
        .selections(LeaderboardPlayerCenteredEntriesPrevOccurrenceQuerySelections.selections())
        .build()

    /**
     * This id belongs to this exact document text. Edit both together.
     */
    override fun id(): String {
        return "cf7add7d-4045-43cf-9fc9-0a1a5d37b9bc"
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withKeys: Boolean) {
        // The serializer must write leaderboardName and maxEntries under the names declared in
        // document(). Both are non-null (ID!, Int!).
        LeaderboardPlayerCenteredEntriesPrevOccurrenceQuery_VariablesAdapter.serialize(writer, this, customScalarAdapters)
    }

    override fun document(): String = Companion.document()

    override fun name(): String = "LeaderboardPlayerCenteredEntriesPrevOccurrence"

    companion object {
        fun document(): String {
            // maxEntries goes to playerCentricEntries(maxEntries:), not to first: as in the
            // top-entries query.
            return "query LeaderboardPlayerCenteredEntriesPrevOccurrence(\$leaderboardName: ID!, \$maxEntries: Int!) { ngpLeaderboard_previousOccurrence(leaderboardName: \$leaderboardName) { __typename ... on NGPLeaderboard { name playerCentricEntries(maxEntries: \$maxEntries) { __typename ...leaderboardEntries } } } }  fragment pageInfo on PageInfo { hasNextPage hasPreviousPage startCursor endCursor }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValueAsInt player { __typename ...publicUser } }  fragment leaderboardEntries on NGPLeaderboard_EntriesConnection { pageInfo { __typename ...pageInfo } edges { node { __typename ...leaderboardEntry } } }"
        }
    }
}
