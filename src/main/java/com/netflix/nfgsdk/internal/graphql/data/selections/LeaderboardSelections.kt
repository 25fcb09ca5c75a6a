/*
 * Describes, as Apollo compiled selections, the fields read from the ngpLeaderboard query field.
 * The init block builds three private lists from the bottom up and the public root last, so each
 * list exists before the one that nests it. The order is the entries-connection fragment, then the
 * leaderboard fields, then the typed leaderboard fragment. The entry fields come from
 * LeaderboardEntriesSelections.selections(), which is called once during init.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.LeaderboardEdges as LeaderboardEntriesSelections
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboardEntriesConnectionType as EntriesConnectionTypes
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID as IdScalarTypes
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType as LeaderboardArgs
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboard_Outcome as LeaderboardTypes
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardArguments as PaginationArgs
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as ScalarTypes

public object LeaderboardSelections {
  public val selections: List<CompiledSelection>

  private val entriesConnectionSelections: List<CompiledSelection>

  private val leaderboardFields: List<CompiledSelection>

  private val leaderboardSelections: List<CompiledSelection>

  init {
    // __typename is selected with the fragment, so the fields from LeaderboardEntriesSelections
    // are read only when the object's type is NGPLeaderboard_EntriesConnection. For any other
    // type, only __typename is read.
    entriesConnectionSelections = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = ScalarTypes.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPLeaderboard_EntriesConnection",
        possibleTypes = listOf(
          "NGPLeaderboard_EntriesConnection"
        )
      ).selections(selections = LeaderboardEntriesSelections.selections()).build()
    )
    // name is a non-null GraphQLID. moreEntries may be null, and it takes its before and last
    // arguments from the operation variables of the same names.
    leaderboardFields = listOf(
      CompiledField.Builder(
        name = "name",
        type = IdScalarTypes.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "moreEntries",
        type = EntriesConnectionTypes.type
      ).arguments(listOf(
          CompiledArgument.Builder(
            PaginationArgs.before
          ).value(CompiledVariable("before")).build(),
          CompiledArgument.Builder(
            PaginationArgs.last
          ).value(CompiledVariable("last")).build()
        )
      ).selections(selections = entriesConnectionSelections).build()
    )
    // The NGPLeaderboard fragment applies only when __typename is NGPLeaderboard; any other
    // outcome type yields __typename alone.
    leaderboardSelections = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = ScalarTypes.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPLeaderboard",
        possibleTypes = listOf(
          "NGPLeaderboard"
        )
      ).selections(selections = leaderboardFields).build()
    )
    // The root field is nullable, and its one argument binds the leaderboardName variable to the
    // descriptor returned by LeaderboardArgs.putMetric().
    selections = listOf(
      CompiledField.Builder(
        name = "ngpLeaderboard",
        type = LeaderboardTypes.type
      ).arguments(listOf(
          CompiledArgument.Builder(
            LeaderboardArgs.putMetric()
          ).value(CompiledVariable("leaderboardName")).build()
        )
      ).selections(selections = leaderboardSelections).build()
    )
  }
}
