/*
 * Builds, once, a fixed selection tree that reads a list of videos under the alias globalAssets,
 * each with one artwork URL. The tree nests from the inside out: urlSelections goes under the
 * artwork field, artwork goes under the aliased videos field, and selections() returns the
 * outermost list.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.netflix.nfgsdk.internal.graphql.data.type.Image as Artwork
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType as Query
import com.netflix.nfgsdk.internal.graphql.data.type.Video

/**
 * Compiled selection set for the brand logo artwork fetched as "globalAssets".
 */
object GlobalAssetsSelections {
  /**
   * Innermost level of the tree: each artwork yields only its nullable url string.
   */
  private val urlSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    )
        .build()
  )


  /**
   * All argument values are literals, so this artwork request is the same on every call; changing
   * any key or value here changes the arguments the field sends.
   */
  private val artworkSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "artwork",
      type = Artwork.type
    )
        .arguments(listOf(
          CompiledArgument.Builder(Video.paramsArgument)
              .value(mapOf<String, Any?>(
              "artworkType" to "BRAND_LOGO_CROPPED",
              "format" to "WEBP",
              "dimension" to mapOf<String, Any?>(
              "height" to 96,
              "matchStrategy" to "CLOSEST",
              "scaleStrategy" to "DEFAULT",
              ),
              "features" to mapOf<String, Any?>(
              "tone" to "LIGHT",
              "forceBrandLogo" to "NETFLIX_GAMES",
              ),
              ))
              .build()
        ))
        .selections(urlSelections)
        .build()
  )


  /**
   * The alias makes the response key globalAssets while the schema field stays videos; its one
   * argument, defined by Query.equals(), is a literal list holding a single id.
   */
  private val globalAssetsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "videos",
      type = Video.type.list()
    )
        .alias("globalAssets")
        .arguments(listOf(
          CompiledArgument.Builder(Query.equals())
              .value(listOf(80148069))
              .build()
        ))
        .selections(artworkSelections)
        .build()
  )


  @JvmStatic
  fun selections(): List<CompiledSelection> = globalAssetsSelections
}
