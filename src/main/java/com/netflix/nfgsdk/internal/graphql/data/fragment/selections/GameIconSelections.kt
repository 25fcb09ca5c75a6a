/*
 * Describes one `artwork` field whose image parameters come from the operation variable
 * `imageParamsForGamesIcon` rather than a literal. root() exposes it, and GameDetailsSelections
 * includes it inside a fragment on Game.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.type.Game
import com.netflix.nfgsdk.internal.graphql.data.type.Image
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

/** Selections for a game's icon artwork, sized by the `imageParamsForGamesIcon` variable. */
object GameIconSelections {
  /**
   * Leaf fields read from the returned Image: its key and URL.
   */
  private val artworkFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "key",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build()
  )

  /**
   * The alias equals the field name, so the response key stays `artwork`. CompiledVariable defers
   * the value to request time, so an operation that omits `imageParamsForGamesIcon` cannot supply
   * this argument.
   */
  private val artwork: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "artwork",
      type = Image.type
    ).alias("artwork").arguments(listOf(
      CompiledArgument.Builder(Game.paramsA).value(CompiledVariable("imageParamsForGamesIcon")).build()
    )).selections(
      selections = artworkFields
    ).build()
  )

  /**
   * Returns the shared list and does not copy it.
   */
  @JvmStatic
  public fun root(): List<CompiledSelection> = artwork
}
