package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.LeaderboardEntriesSelections
import com.netflix.nfgsdk.internal.graphql.data.type.EntriesConnectionTypes
import com.netflix.nfgsdk.internal.graphql.data.type.IdScalarTypes
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardArgs
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardTypes
import com.netflix.nfgsdk.internal.graphql.data.type.PaginationArgs
import com.netflix.nfgsdk.internal.graphql.data.type.ScalarTypes

/**
 * Selection tree for the ngpLeaderboard query, keyed by the leaderboardName variable.
 */
public object LeaderboardSelections {
  public val selections: List<CompiledSelection>

  private val entriesConnectionSelections: List<CompiledSelection>

  private val leaderboardFields: List<CompiledSelection>

  private val leaderboardSelections: List<CompiledSelection>

  init {
    // The entries fields come from LeaderboardEntriesSelections. They apply only when __typename
    // is NGPLeaderboard_EntriesConnection.
    entriesConnectionSelections = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = ScalarTypes.string.compiledType.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPLeaderboard_EntriesConnection",
        possibleTypes = listOf(
          "NGPLeaderboard_EntriesConnection"
        )
      ).selections(selections = LeaderboardEntriesSelections.selections).build()
    )
    // moreEntries pages backwards with a before cursor and a last count, bound to operation
    // variables of those names. The connection it returns may be null.
    leaderboardFields = listOf(
      CompiledField.Builder(
        name = "name",
        type = IdScalarTypes.id.compiledType.notNull()
      ).build(),
      CompiledField.Builder(
        name = "moreEntries",
        type = EntriesConnectionTypes.entriesConnection.compiledType
      ).arguments(listOf(
          CompiledArgument.Builder(
            PaginationArgs.cursors.beforeName
          ).value(CompiledVariable("before")).build(),
          CompiledArgument.Builder(
            PaginationArgs.cursors.lastName
          ).value(CompiledVariable("last")).build()
        )
      ).selections(selections = entriesConnectionSelections).build()
    )
    leaderboardSelections = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = ScalarTypes.string.compiledType.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPLeaderboard",
        possibleTypes = listOf(
          "NGPLeaderboard"
        )
      ).selections(selections = leaderboardFields).build()
    )
    // ngpLeaderboard is nullable, so a null result skips all nested selections.
    selections = listOf(
      CompiledField.Builder(
        name = "ngpLeaderboard",
        type = LeaderboardTypes.leaderboard.compiledType
      ).arguments(listOf(
          CompiledArgument.Builder(
            LeaderboardArgs.leaderboardArgs.leaderboardName
          ).value(CompiledVariable("leaderboardName")).build()
        )
      ).selections(selections = leaderboardSelections).build()
    )
  }
}
