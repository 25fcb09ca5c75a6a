/*
 * Describes the current leaderboard query response as nested compiled selections. The root
 * ngpLeaderboard field receives the leaderboardName variable through the argument definition from
 * Query.putMetric(). It selects a nullable outcome, which is narrowed by __typename to an
 * NGPLeaderboard with a non-null name and nullable top entries. The entries connection gets its
 * fields from the LeaderboardEdges selections through a second typename-gated fragment. Two
 * operation variables feed the tree: leaderboardName and maxEntries.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.LeaderboardEdges as LeaderboardEntriesConnectionSelections
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardArguments as Leaderboard
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboardEntriesConnectionType as LeaderboardEntriesConnection
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboard_Outcome as LeaderboardResult
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType as Query

/** Compiled selection set of the ngpLeaderboard query field. */
object LeaderboardTopEntriesQuerySelections {
    /**
     * This is the innermost level. The fragment contributes the LeaderboardEdges fields only when
     * __typename is NGPLeaderboard_EntriesConnection, its only possible type.
     */
    private val entriesFragmentSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.Companion.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPLeaderboard_EntriesConnection",
            possibleTypes = listOf("NGPLeaderboard_EntriesConnection")
        ).selections(selections = LeaderboardEntriesConnectionSelections.selections()).build()
    )

    /**
     * topEntries receives its maxEntries argument through the argument definition
     * Leaderboard.Companion.maxEntries. Its value is resolved from the operation variable called
     * maxEntries, so the variable must be supplied under exactly that name.
     */
    private val topEntriesFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "name",
            type = GraphQLID.Companion.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "topEntries",
            type = LeaderboardEntriesConnection.Companion.type
        ).arguments(
            listOf(
                CompiledArgument.Builder(
                    Leaderboard.Companion.maxEntries
                ).value(
                    value = CompiledVariable(name = "maxEntries")
                ).build()
            )
        ).selections(selections = entriesFragmentSelections).build()
    )

    /**
     * name and topEntries are read only for an outcome whose __typename is NGPLeaderboard. For any
     * other outcome type, only the typename itself is selected.
     */
    private val leaderboardSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.Companion.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPLeaderboard",
            possibleTypes = listOf("NGPLeaderboard")
        ).selections(selections = topEntriesFields).build()
    )

    /**
     * This mirrors LeaderboardTopEntriesPrevOccurrenceQuerySelections except for the root field and its argument
     * definition. The lists above are declared inner-first because object properties initialize in
     * source order, and a forward reference would read null.
     */
    private val leaderboardFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "ngpLeaderboard",
            type = LeaderboardResult.Companion.type
        ).arguments(
            listOf(
                CompiledArgument.Builder(Query.putMetric()).value(
                    value = CompiledVariable(name = "leaderboardName")
                ).build()
            )
        ).selections(
            selections = leaderboardSelections
        ).build()
    )

    /**
     * Returns the root list, whose single field is ngpLeaderboard. It is the same instance on
     * every call.
     */
    @JvmStatic
    fun selections(): List<CompiledSelection> = leaderboardFields
}
