/*
 * Compiles the selections read for a game's trailer: gameId, plus a promo video requested with the
 * literal uiContext BROWSE. Nesting runs from fields to promoVideoFields to videoFields, with
 * viewableFields and artworkFields plugged into videoFields. Leaf lists are declared first because
 * object properties initialize top to bottom. videoFields carries a non-null __typename, which
 * decides whether the Viewable inline fragment applies to a given video.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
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
 * Selections of the GameTrailer fragment: the browse promo video, aliased recommendedTrailer, with
 * its runtime and a still image sized by the `imageParamsForGamesTrailerStillImage` variable.
 */
object GameTrailerSelections {
  /**
   * runtimeSec is nullable, so even a matching video may come back without a runtime.
   */
  private val viewableFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "runtimeSec",
      type = GraphQLInt.type
    ).build()
  )

  /**
   * url and key are both nullable, and the artwork object holding them may itself be null.
   */
  private val artworkFields: List<CompiledSelection> = listOf(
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
   * runtimeSec is only selected for the playable video types, as GameTrailerAdapters.VIEWABLE_TYPES lists them.
   */
  private val videoFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "videoId",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Viewable",
      possibleTypes = listOf("Episode", "Movie", "Supplemental")
    ).selections(viewableFields).build(),
    CompiledField.Builder(
      name = "artwork",
      type = Image.type
    ).arguments(listOf(
      CompiledArgument.Builder(Video.paramsArgument).value(CompiledVariable("imageParamsForGamesTrailerStillImage")).build()
    )).selections(artworkFields).build()
  )

  /**
   * video is nullable, so recommendedTrailer can be present with no video in it.
   */
  private val promoVideoFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "video",
      type = Video.type
    ).selections(videoFields).build()
  )

  /**
   * Because of the alias, results hold this field under recommendedTrailer, not promoVideo.
   */
  private val fields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "gameId",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "promoVideo",
      type = PromoVideo.type
    ).alias("recommendedTrailer").arguments(listOf(
      CompiledArgument.Builder(Game.contextA).value(mapOf("uiContext" to "BROWSE")).build()
    )).selections(promoVideoFields).build()
  )

  /**
   * Returns the same top-level list on every call.
   */
  @JvmStatic
  public fun root(): List<CompiledSelection> = fields
}
