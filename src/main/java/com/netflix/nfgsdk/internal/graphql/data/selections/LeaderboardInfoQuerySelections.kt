/*
 * Describes the ngpLeaderboard query field as an Apollo compiled selection tree with two levels of
 * type-guarded fragments. The outcome is read as a leaderboard only when its __typename is
 * NGPLeaderboard. Its recurringState is then read through a date-window fragment only when that
 * type matches. The single argument is bound to the leaderboardName variable, and lists are
 * declared innermost first so each one is set before the list that embeds it.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.DateWindowSelections as RecurringStateFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID as LeaderboardName
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboard_Outcome as LeaderboardResult
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType as Query
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboard_RecurringState as RecurringState

/**
 * Compiled selections for the ngpLeaderboard field.
 */
object LeaderboardInfoQuerySelections {
    /**
     * The fragment fields come from DateWindowSelections, imported as
     * RecurringStateFragmentSelections. Since the type condition and the only possible type are
     * both NGPLeaderboard_RecurringState, the fragment applies when __typename equals that name.
     */
    private val __recurringState = listOf<CompiledSelection>(
            CompiledField.Builder(
                name = "__typename",
                type = GraphQLString.type.notNull()
            ).build(), 
            CompiledFragment.Builder(
                typeCondition = "NGPLeaderboard_RecurringState",
                possibleTypes = listOf(
                        "NGPLeaderboard_RecurringState"
                    )
            ).selections(
                selections = RecurringStateFragmentSelections.selections
            ).build()
        )

    /**
     * Inner leaderboard fields: name is a non-null GraphQLID, imported as LeaderboardName, while
     * totalPlayerEntries and recurringState may be null.
     */
    private val __leaderboard = listOf<CompiledSelection>(
            CompiledField.Builder(
                name = "name",
                type = LeaderboardName.type.notNull()
            ).build(), 
            CompiledField.Builder(
                name = "totalPlayerEntries",
                type = GraphQLInt.type
            ).build(), 
            CompiledField.Builder(
                name = "recurringState",
                type = RecurringState.type
            ).selections(
                selections = __recurringState
            ).build()
        )

    /**
     * Wraps __leaderboard for the outcome field. If the returned __typename is anything other than
     * NGPLeaderboard, only __typename is kept and none of the leaderboard fields are read.
     */
    private val __leaderboard1 = listOf<CompiledSelection>(
            CompiledField.Builder(
                name = "__typename",
                type = GraphQLString.type.notNull()
            ).build(), 
            CompiledFragment.Builder(
                typeCondition = "NGPLeaderboard",
                possibleTypes = listOf(
                        "NGPLeaderboard"
                    )
            ).selections(
                selections = __leaderboard
            ).build()
        )

    /**
     * The argument definition comes from Query.putMetric(), and its value is the leaderboardName
     * variable. The normalized cache folds that value into the field key, so each leaderboard name
     * is stored separately.
     */
    private val root = listOf<CompiledSelection>(
            CompiledField.Builder(
                name = "ngpLeaderboard",
                type = LeaderboardResult.type
            ).arguments(
                listOf(
                    CompiledArgument.Builder(
                        Query.putMetric()
                    ).value(
                        CompiledVariable("leaderboardName")
                    ).build()
                )
            ).selections(
                selections = __leaderboard1
            ).build()
        )

    /**
     * Public entry point; Java reads it through a static getter.
     */
    @JvmStatic
    val leaderboard: List<CompiledSelection> = root
}
