/*
 * Builds the selection tree for the ngpLeaderboard_previousOccurrence query when it reads a page
 * of entries forward. The root field binds the argument defined by Query.getMetric() to the
 * leaderboardName variable, and its fields are read only when __typename is NGPLeaderboard. Under
 * that, name is a non-null ID and moreEntries is paged by the after and first variables, with its
 * connection fields taken from the shared EntriesConnectionFragmentSelections. Object properties
 * initialize top to bottom, so the inner lists must stay above previousOccurrenceSelections, which
 * is built last.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledNotNullType
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.LeaderboardEdges as EntriesConnectionFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboardEntriesConnectionType as EntriesConnection
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardArguments as Leaderboard
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboard_Outcome as LeaderboardResult
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType as Query

/** Compiled selection set of the ngpLeaderboard_previousOccurrence query with a page of entries. */
public object LeaderboardMoreEntriesForwardPrevOccurrenceQuerySelections {
  /**
   * __typename is selected beside the fragment so the parser can tell whether the connection is an
   * NGPLeaderboard_EntriesConnection, and only then reads the fragment's fields.
   */
  private val entriesConnectionSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = CompiledNotNullType(GraphQLString.type)
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "NGPLeaderboard_EntriesConnection",
          possibleTypes = listOf("NGPLeaderboard_EntriesConnection"),
      )
      .selections(
          selections = EntriesConnectionFragmentSelections.selections()
      ).build()
  )

  /**
   * moreEntries is nullable, so a missing page parses as null, and its after and first arguments
   * read operation variables of the same names.
   */
  private val entriesSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "name",
          type = CompiledNotNullType(GraphQLID.type)
      ).build(),
      CompiledField.Builder(
          name = "moreEntries",
          type = EntriesConnection.type
      )
      .arguments(listOf(
              CompiledArgument.Builder(
                  Leaderboard.after
              )
              .value(CompiledVariable("after"))
              .build(),
              CompiledArgument.Builder(
                  Leaderboard.first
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
   * JvmStatic exposes this list to Java as a static getter, and every read returns the same list
   * built once at initialization.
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
          selections = leaderboardFragmentSelections
      ).build()
  )
}
