/*
 * Describes, as Apollo compiled selections, a query for the current platform game and the gateway
 * request details. Under ngpCurrentPlatformGame, the game yields two required IDs and an artwork
 * field read through an alias. gatewayRequestDetails yields its __typename and request ID. Nested
 * lists are built before their parents, and selections() returns the shared root list.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.Image as ArtworkType
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt as GameIdType
import com.netflix.nfgsdk.internal.graphql.data.type.Game as GameType
import com.netflix.nfgsdk.internal.graphql.data.type.GatewayRequestDetails as GatewayRequestDetailsType
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID as IdType
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_PlatformGame as PlatformGameType
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as StringType

public object GameSelections {
  private val artworkSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = StringType.type
    ).build(),
    CompiledField.Builder(
      name = "key",
      type = StringType.type
    ).build()
  )

  /**
   * The artwork field takes the argument named by GameType.paramsA, bound to the variable
   * imageParamsForAnimatedGameBillboard. It appears in the response under the alias heroImageAsset
   * rather than artwork, so the value must be read from that key. Its url and key may both be
   * null.
   */
  private val gameFieldSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "gameId",
      type = GameIdType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "unifiedEntityId",
      type = IdType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "artwork",
      type = ArtworkType.type
    ).alias(
      alias = "heroImageAsset"
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          GameType.paramsA
        ).value(
          CompiledVariable("imageParamsForAnimatedGameBillboard")
        ).build()
      )
    ).selections(
      selections = artworkSelections
    ).build()
  )

  private val gameSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "game",
      type = GameType.type
    ).selections(
      selections = gameFieldSelections
    ).build()
  )

  /**
   * __typename is required here even though no fragment follows, while requestId may be null.
   */
  private val requestSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = StringType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "requestId",
      type = StringType.type
    ).build()
  )

  /**
   * Both top-level fields are nullable, so either the platform game or the request details can be
   * missing from a response.
   */
  private val platformSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpCurrentPlatformGame",
      type = PlatformGameType.type
    ).selections(
      selections = gameSelections
    ).build(),
    CompiledField.Builder(
      name = "gatewayRequestDetails",
      type = GatewayRequestDetailsType.type
    ).selections(
      selections = requestSelections
    ).build()
  )

  /**
   * JvmStatic exposes selections() to Java callers as a static method.
   */
  @JvmStatic
  public fun selections(): List<CompiledSelection> = platformSelections
}
