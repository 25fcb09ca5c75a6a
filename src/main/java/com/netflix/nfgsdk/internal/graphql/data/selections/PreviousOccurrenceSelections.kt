package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledNotNullType
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.RecurringStateFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardResult
import com.netflix.nfgsdk.internal.graphql.data.type.Query
import com.netflix.nfgsdk.internal.graphql.data.type.RecurringState

/** Compiled selection set of the ngpLeaderboard_previousOccurrence query with its recurring state. */
public object PreviousOccurrenceSelections {
  private val recurringStateSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = CompiledNotNullType(GraphQLString.Companion.getType())
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "NGPLeaderboard_RecurringState",
          possibleTypes = listOf("NGPLeaderboard_RecurringState"),
      )
      .selections(
          selections = RecurringStateFragmentSelections.root()
      ).build()
  )

  private val entriesSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "name",
          type = CompiledNotNullType(GraphQLID.Companion.getType())
      ).build(),
      CompiledField.Builder(
          name = "totalPlayerEntries",
          type = GraphQLInt.Companion.getType()
      ).build(),
      CompiledField.Builder(
          name = "recurringState",
          type = RecurringState.Companion.getType()
      )
      .selections(
          selections = recurringStateSelections
      ).build()
  )

  private val leaderboardSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = CompiledNotNullType(GraphQLString.Companion.getType())
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "NGPLeaderboard",
          possibleTypes = listOf("NGPLeaderboard"),
      )
      .selections(
          selections = entriesSelections
      ).build()
  )

  @JvmStatic
  public val previousOccurrenceSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "ngpLeaderboard_previousOccurrence",
          type = LeaderboardResult.Companion.getType()
      )
      .arguments(listOf(
              CompiledArgument.Builder(
                  Query.Companion.previousOccurrenceArgument()
              )
              .value(CompiledVariable("leaderboardName"))
              .build()
      ))
      .selections(
          selections = leaderboardSelections
      ).build()
  )
}
