/*
 * Builds, once and when the object is first accessed, the selection tree that Apollo uses for the
 * ngpLeaderboard query field. The root field takes the leaderboardName variable and returns an
 * NGPLeaderboardResult. Its NGPLeaderboard branch selects name and playerCentricEntries, which
 * takes maxEntries and reuses the shared entries fragment selections. Each level asks for
 * __typename so the response can be matched against the type condition of its inline fragment. The
 * lists are declared bottom-up because an object initializes its properties top to bottom, and
 * ngpLeaderboard() hands out the root list.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.LeaderboardEdges as NgpLeaderboardEntriesFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardArguments as NGPLeaderboard
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboard_Outcome as NGPLeaderboardResult
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboardEntriesConnectionType as NGPLeaderboard_EntriesConnection
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType as Query

object NgpLeaderboardSelections {
    /**
     * This is the innermost level: the connection's fields come from
     * NgpLeaderboardEntriesFragmentSelections and apply only when __typename is
     * NGPLeaderboard_EntriesConnection.
     */
    private val leaderboardEntriesSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "__typename",
                type = GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(
                typeCondition = "NGPLeaderboard_EntriesConnection",
                possibleTypes = listOf("NGPLeaderboard_EntriesConnection")
            ).selections(
                selections = NgpLeaderboardEntriesFragmentSelections.selections()
            ).build()
        )

    /**
     * playerCentricEntries is nullable here, so a leaderboard without entries parses with a null
     * connection instead of failing. Its maxEntries argument is bound to the operation variable of
     * that name when the query runs, not fixed here.
     */
    private val leaderboardSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "name",
                type = GraphQLID.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "playerCentricEntries",
                type = NGPLeaderboard_EntriesConnection.type
            ).arguments(
                arguments = listOf(
                    CompiledArgument.Builder(
                        NGPLeaderboard.maxEntries,
                    ).value(CompiledVariable("maxEntries")).build()
                )
            ).selections(
                selections = leaderboardEntriesSelections
            ).build()
        )

    private val leaderboardFragmentSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "__typename",
                type = GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(
                typeCondition = "NGPLeaderboard",
                possibleTypes = listOf("NGPLeaderboard")
            ).selections(
                selections = leaderboardSelections
            ).build()
        )

    private val ngpLeaderboardField: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "ngpLeaderboard",
                type = NGPLeaderboardResult.type
            ).arguments(
                arguments = listOf(
                    CompiledArgument.Builder(
                        Query.putMetric(),
                    ).value(CompiledVariable("leaderboardName")).build()
                )
            ).selections(
                selections = leaderboardFragmentSelections
            ).build()
        )

    @JvmStatic
    fun ngpLeaderboard() = ngpLeaderboardField
}
