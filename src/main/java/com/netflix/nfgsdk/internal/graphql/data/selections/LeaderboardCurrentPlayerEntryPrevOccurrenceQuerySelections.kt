/*
 * Builds, when the object is first accessed, a fixed tree of Apollo compiled selections that
 * states which fields the previous-occurrence leaderboard query reads. The tree is assembled
 * bottom-up: the entry fragment goes into the leaderboard fields, those go into the leaderboard
 * fragment, and that goes into the root field that takes the leaderboardName variable. Object
 * properties initialise in declaration order, so each private list must be declared after every
 * list it embeds. Callers only read selections, which returns the same shared root list on every
 * call.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PlayerRankFields as LeaderboardEntrySelections
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboard_Entry as LeaderboardEntry
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboard_Outcome as LeaderboardPreviousOccurrenceResult
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType as Query

/**
 * Compiled selections for the `ngpLeaderboard_previousOccurrence` query field.
 *
 * Selects the leaderboard `name` and the current player's entry through the
 * `NGPLeaderboard` and `NGPLeaderboard_Entry` inline fragments.
 */
object LeaderboardCurrentPlayerEntryPrevOccurrenceQuerySelections {

  // ── NGPLeaderboard_Entry inline fragment (nested under currentPlayerEntry) ─

  private val __entryFragments = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("NGPLeaderboard_Entry", listOf("NGPLeaderboard_Entry"))
      .selections(LeaderboardEntrySelections.selections)
      .build(),
  )

  // ── NGPLeaderboard inline fragment ────────────────────────────────────────

  private val __leaderboardFields = listOf(
    CompiledField.Builder("name", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("currentPlayerEntry", LeaderboardEntry.type)
      .selections(__entryFragments)
      .build(),
  )

  /**
   * __typename is selected beside the fragment so a response object's concrete type can be
   * compared with the fragment's possible types. A result whose type is not NGPLeaderboard yields
   * only __typename, with no name or currentPlayerEntry.
   */
  private val __leaderboardFragments = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("NGPLeaderboard", listOf("NGPLeaderboard"))
      .selections(__leaderboardFields)
      .build(),
  )

  /**
   * The argument value is not fixed here: CompiledVariable defers it to the leaderboardName
   * variable supplied when the operation runs. The field type has no notNull, so the whole result
   * may be null, whereas name inside the fragment is required.
   */
  private val __root = listOf(
    CompiledField.Builder("ngpLeaderboard_previousOccurrence", LeaderboardPreviousOccurrenceResult.type)
      .arguments(
        listOf(
          CompiledArgument.Builder(Query.getMetric())
            .value(CompiledVariable("leaderboardName"))
            .build(),
        ),
      )
      .selections(__leaderboardFragments)
      .build(),
  )

  /** Top-level selections for the `ngpLeaderboard_previousOccurrence` query field. */
  @JvmStatic
  val selections: List<CompiledSelection>
    get() = __root
}
