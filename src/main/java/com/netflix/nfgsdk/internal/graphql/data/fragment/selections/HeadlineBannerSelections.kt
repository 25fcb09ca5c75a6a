/*
 * Describes a headline block: a required id, the headline and sub-headline text, a list of
 * orientation entries, and a banner whose artwork URL is requested with fixed image arguments.
 * Leaf lists are declared ahead of `fields`, which nests them and which root() returns.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.Image
import com.netflix.nfgsdk.internal.graphql.data.type.Banner
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.Orientation
import com.netflix.nfgsdk.internal.graphql.data.type.PinotOrientationMetadata
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

/** Selections for a headline with orientation metadata and a brand logo banner. */
object HeadlineBannerSelections {
  /**
   * Both fields are notNull, so every orientation entry must carry an orientation and a
   * `showGradient` flag. Only the surrounding list may be null.
   */
  private val orientationFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "orientation",
      type = Orientation.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "showGradient",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * Only the image URL is read from the banner artwork; no key is selected here.
   */
  private val bannerFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build()
  )

  /**
   * The argument name comes from Banner.argumentName() instead of a literal. The fixed value asks
   * for BRAND_LOGO_CROPPED in WEBP at height 96 with the CLOSEST match, plus `tone` LIGHT and
   * `forceBrandLogo` N_GAMES.
   */
  private val artworkFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "artwork",
      type = Image.type
    ).arguments(listOf(
      CompiledArgument.Builder(Banner.argumentName()).value(mapOf("artworkType" to "BRAND_LOGO_CROPPED", "format" to "WEBP", "dimension" to mapOf("height" to 96, "matchStrategy" to "CLOSEST", "scaleStrategy" to "DEFAULT"), "features" to mapOf("tone" to "LIGHT", "forceBrandLogo" to "N_GAMES"))).build()
    )).selections(
      selections = bannerFields
    ).build()
  )

  /**
   * `id` is the only notNull field at this level. The headline texts, the orientation list and the
   * banner may each be absent.
   */
  private val fields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "headline",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "subHeadline",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "orientationMetadata",
      type = PinotOrientationMetadata.type.list()
    ).selections(
      selections = orientationFields
    ).build(),
    CompiledField.Builder(
      name = "banner",
      type = Banner.type
    ).selections(
      selections = artworkFields
    ).build()
  )

  /**
   * Returns the same list instance on every call.
   */
  @JvmStatic
  public fun root(): List<CompiledSelection> = fields
}
