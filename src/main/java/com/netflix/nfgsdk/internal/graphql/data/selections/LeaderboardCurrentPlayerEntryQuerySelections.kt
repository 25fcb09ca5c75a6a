/*
 * Builds a fixed Apollo selection tree for a leaderboard query. The root field ngpLeaderboard
 * takes the leaderboardName variable and selects __typename plus a fragment on NGPLeaderboard.
 * That fragment requests the leaderboard name and the currentPlayerEntry object, which in turn
 * carries __typename and the shared PlayerRankFields selections. Object properties are initialized
 * top to bottom, and each list is built from lists declared above it, so declaration order must
 * stay innermost first.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledType
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PlayerRankFields as LeaderboardEntryFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboard_Entry as LeaderboardEntryType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboard_Outcome as LeaderboardType
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

object LeaderboardCurrentPlayerEntryQuerySelections {
  /**
   * Selection set for currentPlayerEntry. __typename is requested as non-null so the response
   * reader can test the type condition. The PlayerRankFields selections apply only when that
   * typename is NGPLeaderboard_Entry.
   */
  private val entrySelections: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "__typename",
      type = (GraphQLString.type as CompiledType).notNull()
  ).build(),
      CompiledFragment.Builder(
          typeCondition = "NGPLeaderboard_Entry",
          possibleTypes = listOf(
              "NGPLeaderboard_Entry"
          )
      ).selections(
          LeaderboardEntryFragmentSelections.selections
      ).build())

  /**
   * name is a non-null ID. currentPlayerEntry is nullable, so a response may carry null there
   * without failing a non-null check.
   */
  private val leaderboardFields: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "name",
      type = (GraphQLID.type as CompiledType).notNull()
  ).build(),
      CompiledField.Builder(
          name = "currentPlayerEntry",
          type = LeaderboardEntryType.type as CompiledType
      ).selections(
          entrySelections
      ).build())

  /**
   * Wraps leaderboardFields in a fragment that applies only when the returned __typename is
   * NGPLeaderboard.
   */
  private val leaderboardSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "__typename",
      type = (GraphQLString.type as CompiledType).notNull()
  ).build(),
      CompiledFragment.Builder(
          typeCondition = "NGPLeaderboard",
          possibleTypes = listOf(
              "NGPLeaderboard"
          )
      ).selections(
          leaderboardFields
      ).build())

  /**
   * Root field of the query, with a nullable result. Its argument definition comes from
   * QueryType.putMetric(), and its value is bound to the operation variable leaderboardName, so
   * every execution must supply that variable.
   */
  private val leaderboardQuery: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "ngpLeaderboard",
      type = LeaderboardType.type as CompiledType
  ).arguments(listOf(
      CompiledArgument.Builder(
          QueryType.putMetric()
      ).value(
          CompiledVariable("leaderboardName")
      ).build()
  )).selections(
      leaderboardSelections
  ).build())

  @JvmStatic
  public fun query(): List<CompiledSelection> = leaderboardQuery
}
