/*
 * Describes the response of a query for the current player's friendship recommendations, each with
 * a reason and the recommended player's details. Data flows from the nullable root field through a
 * type check on NGPCurrentPlayer to the recommendation list, then into four player fragments that
 * merge into one player object. The lists are declared innermost first, because object properties
 * initialize in order.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.CpuMetricsCollectorInitializer
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.BlockSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PresenceFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.SocialEvidenceSelections
import com.netflix.nfgsdk.internal.graphql.data.type.NGPCurrentPlayerType as CurrentPlayerResult
import com.netflix.nfgsdk.internal.graphql.data.type.FriendshipRecommendationType as FriendshipRecommendation
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.NgpPlayer as Player
import com.netflix.nfgsdk.internal.graphql.data.type.RecommendationReason

public object NgpCurrentPlayerSelections {
  /**
   * Player fields come from four separate fragments, all on NGPPlayer. They apply together only
   * when __typename is NGPPlayer, and none of them apply for any other type.
   */
  private val playerSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPPlayer",
      possibleTypes = listOf("NGPPlayer")
    ).selections(CpuMetricsCollectorInitializer.root).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPPlayer",
      possibleTypes = listOf("NGPPlayer")
    ).selections(PresenceFragment.presence()).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPPlayer",
      possibleTypes = listOf("NGPPlayer")
    ).selections(SocialEvidenceSelections.getSelections()).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPPlayer",
      possibleTypes = listOf("NGPPlayer")
    ).selections(BlockSelections.selections).build(),
  )

  /**
   * Each recommendation must carry both a reason and a player; neither may be null in a valid
   * response.
   */
  private val recommendationSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "recommendationReason",
      type = RecommendationReason.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "player",
      type = Player.type.notNull()
    ).selections(playerSelections).build()
  )

  /**
   * Recommendations are a non-null list of non-null items, so no recommendations shows up as an
   * empty list rather than null.
   */
  private val friendSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "friendshipRecommendations",
      type = FriendshipRecommendation.type.notNull().list().notNull()
    ).selections(recommendationSelections).build()
  )

  /**
   * The id and recommendations are read only when __typename is NGPCurrentPlayer; otherwise only
   * the type name is kept.
   */
  private val currentPlayerSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPCurrentPlayer",
      possibleTypes = listOf("NGPCurrentPlayer")
    ).selections(friendSelections).build(),
  )

  /**
   * This root field takes no arguments, so the query needs no variables. Its result is nullable,
   * and a null result skips every nested field.
   */
  @JvmStatic
  public val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpCurrentPlayer",
      type = CurrentPlayerResult.type
    ).selections(currentPlayerSelections).build(),
  )
}
