package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledNotNullType
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.EntriesConnectionFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.EntriesConnection
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.Leaderboard
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardResult
import com.netflix.nfgsdk.internal.graphql.data.type.Query

/** Compiled selection set of the ngpLeaderboard_previousOccurrence query with a page of entries. */
public object LeaderboardMoreEntriesForwardPrevOccurrenceQuerySelections {
  private val entriesConnectionSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = CompiledNotNullType(GraphQLString.Companion.getType())
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "NGPLeaderboard_EntriesConnection",
          possibleTypes = listOf("NGPLeaderboard_EntriesConnection"),
      )
      .selections(
          selections = EntriesConnectionFragmentSelections.root()
      ).build()
  )

  private val entriesSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "name",
          type = CompiledNotNullType(GraphQLID.Companion.getType())
      ).build(),
      CompiledField.Builder(
          name = "moreEntries",
          type = EntriesConnection.Companion.getType()
      )
      .arguments(listOf(
              CompiledArgument.Builder(
                  Leaderboard.Companion.moreEntriesAfterArgument()
              )
              .value(CompiledVariable("after"))
              .build(),
              CompiledArgument.Builder(
                  Leaderboard.Companion.moreEntriesFirstArgument()
              )
              .value(CompiledVariable("first"))
              .build()
      ))
      .selections(
          selections = entriesConnectionSelections
      ).build()
  )

  private val leaderboardFragmentSelections: List<CompiledSelection> = listOf(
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
          selections = leaderboardFragmentSelections
      ).build()
  )
}
