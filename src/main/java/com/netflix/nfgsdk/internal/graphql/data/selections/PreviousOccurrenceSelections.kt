/*
 * Describes the selections for ngpLeaderboard_previousOccurrence, a query keyed by the
 * leaderboardName variable. Its nullable outcome is narrowed to NGPLeaderboard through __typename.
 * A matched leaderboard yields its non-null name, an optional totalPlayerEntries count and an
 * optional recurringState. The recurringState fields come from
 * RecurringStateFragmentSelections.selections once its __typename confirms
 * NGPLeaderboard_RecurringState. The private lists run innermost first, so each is initialized
 * before the list that embeds it.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledNotNullType
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.DateWindowSelections as RecurringStateFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboard_Outcome as LeaderboardResult
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType as Query
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboard_RecurringState as RecurringState

/** Compiled selection set of the ngpLeaderboard_previousOccurrence query with its recurring state. */
public object PreviousOccurrenceSelections {
  /**
   * __typename is selected beside the fragment, so the parser can check the concrete type before
   * it applies the shared recurring-state fields.
   */
  private val recurringStateSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = CompiledNotNullType(GraphQLString.type)
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "NGPLeaderboard_RecurringState",
          possibleTypes = listOf("NGPLeaderboard_RecurringState"),
      )
      .selections(
          selections = RecurringStateFragmentSelections.selections
      ).build()
  )

  /**
   * Only name is required. totalPlayerEntries and recurringState lack CompiledNotNullType, so a
   * leaderboard with neither still parses and those fields are left null.
   */
  private val entriesSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "name",
          type = CompiledNotNullType(GraphQLID.type)
      ).build(),
      CompiledField.Builder(
          name = "totalPlayerEntries",
          type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
          name = "recurringState",
          type = RecurringState.type
      )
      .selections(
          selections = recurringStateSelections
      ).build()
  )

  /**
   * If the outcome's __typename is anything other than NGPLeaderboard, the fragment does not apply
   * and only __typename is read, leaving name and the other entries out.
   */
  private val leaderboardSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = CompiledNotNullType(GraphQLString.type)
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "NGPLeaderboard",
          possibleTypes = listOf("NGPLeaderboard"),
      )
      .selections(
          selections = entriesSelections
      ).build()
  )

  /**
   * The argument definition comes from Query.getMetric() and its value from the leaderboardName
   * variable, so the caller's variables must include that name; the field itself is nullable.
   */
  @JvmStatic
  public val previousOccurrenceSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "ngpLeaderboard_previousOccurrence",
          type = LeaderboardResult.type
      )
      .arguments(listOf(
              CompiledArgument.Builder(
                  Query.getMetric()
              )
              .value(CompiledVariable("leaderboardName"))
              .build()
      ))
      .selections(
          selections = leaderboardSelections
      ).build()
  )
}
