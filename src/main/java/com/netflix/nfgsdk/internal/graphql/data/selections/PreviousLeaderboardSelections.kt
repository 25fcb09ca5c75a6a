/*
 * Describes, as Apollo compiled selections, the fields read from the
 * ngpLeaderboard_previousOccurrence query field, nested in the same three layers as in
 * LeaderboardSelections. The layers are assembled from the bottom up in init, with the public root
 * last. These lists are separate from the ones in LeaderboardSelections, so a change to one
 * object's nesting is not seen by the other.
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

/**
 * Same selections as [LeaderboardSelections], read from the leaderboard's previous occurrence.
 */
public object PreviousLeaderboardSelections {
  /**
   * Holds one field, which differs from the LeaderboardSelections root only in its name and its
   * argument descriptor.
   */
  public val selections: List<CompiledSelection>

  private val entriesConnectionSelections: List<CompiledSelection>

  private val leaderboardFields: List<CompiledSelection>

  private val leaderboardSelections: List<CompiledSelection>

  init {
    // The entry fields from LeaderboardEntriesSelections.selections() are read only when
    // __typename is NGPLeaderboard_EntriesConnection; for any other type, only __typename is
    // returned.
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
    // moreEntries takes its values from the before and last operation variables, just as the
    // current-leaderboard selections do, alongside the leaderboardName variable used by the root.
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
    // The argument descriptor comes from LeaderboardArgs.getMetric() rather than putMetric() as in
    // LeaderboardSelections, while the value is still the leaderboardName variable.
    selections = listOf(
      CompiledField.Builder(
        name = "ngpLeaderboard_previousOccurrence",
        type = LeaderboardTypes.type
      ).arguments(listOf(
          CompiledArgument.Builder(
            LeaderboardArgs.getMetric()
          ).value(CompiledVariable("leaderboardName")).build()
        )
      ).selections(selections = leaderboardSelections).build()
    )
  }
}
