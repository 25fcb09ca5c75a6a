package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.Game
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

object PinotGameDetailPageQuerySelections {
  /**
   * All six fragments share the Game condition, so for a Game every one of their selections
   * applies and they merge into one object.
   */
  private val gameFragments: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull(),
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Game",
      possibleTypes = listOf("Game")
    ).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.selections.GameDetailsSelections.root()).build(),
    CompiledFragment.Builder(
      typeCondition = "Game",
      possibleTypes = listOf("Game")
    ).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.selections.GameSummaryFields.selections()).build(),
    CompiledFragment.Builder(
      typeCondition = "Game",
      possibleTypes = listOf("Game")
    ).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.selections.GameBillboardSelections.root()).build(),
    CompiledFragment.Builder(
      typeCondition = "Game",
      possibleTypes = listOf("Game")
    ).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.selections.GameTrailerSelections.root()).build(),
    CompiledFragment.Builder(
      typeCondition = "Game",
      possibleTypes = listOf("Game")
    ).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.selections.GameInstallationInfoSelections.root()).build(),
    CompiledFragment.Builder(
      typeCondition = "Game",
      possibleTypes = listOf("Game")
    ).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.selections.GameIconSelections.root()).build()
  )

  /**
   * unifiedEntityId is non-null. The Game fragment wraps the merged list above, which has to stay
   * declared before this one because object properties initialize in order.
   */
  private val game: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull(),
    ).build(),
    CompiledField.Builder(
      name = "unifiedEntityId",
      type = GraphQLID.type.notNull(),
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Game",
      possibleTypes = listOf("Game")
    ).selections(gameFragments).build()
  )

  /**
   * games is a nullable list. The argument value is a one-element list holding the gameId
   * variable, so a single id is still sent as a list rather than as a scalar.
   */
  private val games: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "games",
      type = Game.type.list(),
    ).alias("games")
    .arguments(listOf(CompiledArgument.Builder(QueryType.isValid()).value(listOf(CompiledVariable("gameId"))).build()))
    .selections(game).build())

  /**
   * Every call returns the same list instance built at object initialization.
   */
  @JvmStatic
  public fun root(): List<CompiledSelection> = games
}
