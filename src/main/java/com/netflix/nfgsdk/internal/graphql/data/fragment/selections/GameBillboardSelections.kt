/*
 * Builds the compiled selection tree used to read a GameBillboard fragment result: the game's id,
 * its billboard promo video and two artwork images. The promo video is picked with the literal
 * uiContext value GAME_BILLBOARD rather than a variable, so callers cannot change it. Leaf lists
 * come before the lists that nest them because object properties initialize in source order.
 * imageFields is shared by both artwork copies, and root() returns the finished top-level list.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.PromoVideo
import com.netflix.nfgsdk.internal.graphql.data.type.Video
import com.netflix.nfgsdk.internal.graphql.data.type.Game
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.Image

/**
 * Selections of the GameBillboard fragment: the game's billboard promo video and its two hero
 * images, sized by the `imageParamsForGamesBillboardBackground` and
 * `imageParamsForLandscapeGamesBillboardBackground` variables.
 */
object GameBillboardSelections {
  /**
   * Both fields are declared non-null, while the video object that holds them is nullable. The
   * path read is promoVideo.video.videoId.
   */
  private val videoFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "videoId",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * Adds one level of nesting, so a promo video with a null video still has a valid shape.
   */
  private val promoVideoFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "video",
      type = Video.type
    ).selections(videoFields).build()
  )

  /**
   * url and key are both nullable. The same list serves heroImageAsset and
   * landscapeHeroImageAsset.
   */
  private val imageFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "key",
      type = GraphQLString.type
    ).build()
  )

  /**
   * `artwork` is selected twice with different params, so each copy carries its own alias.
   */
  private val fields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "gameId",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "promoVideo",
      type = PromoVideo.type
    ).arguments(listOf(
      CompiledArgument.Builder(Game.contextA).value(mapOf("uiContext" to "GAME_BILLBOARD")).build()
    )).selections(promoVideoFields).build(),
    CompiledField.Builder(
      name = "artwork",
      type = Image.type
    ).alias("heroImageAsset").arguments(listOf(
      CompiledArgument.Builder(Game.paramsA).value(CompiledVariable("imageParamsForGamesBillboardBackground")).build()
    )).selections(imageFields).build(),
    CompiledField.Builder(
      name = "artwork",
      type = Image.type
    ).alias("landscapeHeroImageAsset").arguments(listOf(
      CompiledArgument.Builder(Game.paramsA).value(CompiledVariable("imageParamsForLandscapeGamesBillboardBackground")).build()
    )).selections(imageFields).build()
  )

  @JvmStatic
  public fun root(): List<CompiledSelection> = fields
}
