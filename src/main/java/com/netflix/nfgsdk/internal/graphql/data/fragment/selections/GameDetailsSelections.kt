/*
 * Builds a fixed Apollo compiled-selection tree for the fields a game detail page reads, and
 * root() returns it. Small private leaf lists are built first and then nested under the object
 * fields in `fields`. Kotlin initializes object properties in declaration order, so each sub-list
 * must stay above `fields`; if it moved below, `fields` would capture a null reference. The
 * `artworks` field is selected twice under different aliases, so horizontal and vertical images
 * arrive in one response. Similar games pull in GameIconSelections, so any operation using this
 * tree must also declare its `imageParamsForGamesIcon` variable.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.Game
import com.netflix.nfgsdk.internal.graphql.data.type.Image
import com.netflix.nfgsdk.internal.graphql.data.type.GameDeveloper
import com.netflix.nfgsdk.internal.graphql.data.type.GamePlayFeaturesType
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.Orientation
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.ContextualSynopsis
import com.netflix.nfgsdk.internal.graphql.data.type.TaglineMessage

/** Selections for a game's detail page, including artworks and similar games. */
object GameDetailsSelections {
  /**
   * Leaf fields read under `contextualSynopsis`, which `fields` requests with the argument value
   * `textEvidenceUiContext` = "ODP".
   */
  private val synopsisFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "evidenceKey",
      type = GraphQLString.type
    ).build()
  )

  private val taglineFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "tagline",
      type = GraphQLString.type
    ).build()
  )

  private val nameFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build()
  )

  /**
   * `notNull().list()` means the `modes` list itself may be null but none of its elements may be.
   * `requiresConnectivity` and `hasControllerSupport` are read as strings, not booleans, so
   * callers compare them as text.
   */
  private val featureFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "modes",
      type = GraphQLString.type.notNull().list()
    ).build(),
    CompiledField.Builder(
      name = "maximumPlayers",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "minimumPlayers",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "requiresConnectivity",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "hasControllerSupport",
      type = GraphQLString.type
    ).build()
  )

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
   * Has the same two fields as artworkFields but is a separate list used only by the
   * `verticalArtworks` alias, so editing one leaves the other alias's selection unchanged.
   */
  private val verticalArtworkFields: List<CompiledSelection> = listOf(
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
   * Selection for each entry of `similarGames`. `__typename` comes first so the parser can test
   * the two fragments. Both fragments are conditioned on Game, so both always apply to a Game
   * entry and their fields merge into one object: summary fields plus the icon artwork.
   */
  private val gameFragments: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Game",
      possibleTypes = listOf(
        "Game"
      )
    ).selections(
      selections = GameSummaryFields.selections()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Game",
      possibleTypes = listOf(
        "Game"
      )
    ).selections(
      selections = GameIconSelections.root()
    ).build()
  )

  /**
   * Arguments are fixed literals except where a nested fragment uses a variable. Example:
   * `horizontalArtworks` asks for GAME_ART_HORIZONTAL at width 450 and `verticalArtworks` for
   * GAME_ART_VERTICAL at width 608. Both prefer WEBP, list WEBP and JPG as formats, and use the
   * CLOSEST match strategy. The aliases are the response keys, so the two `artworks` results do
   * not collide.
   */
  private val fields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "contextualSynopsis",
      type = ContextualSynopsis.type
    ).arguments(listOf(
      CompiledArgument.Builder(Game.contextB).value(mapOf("textEvidenceUiContext" to "ODP")).build()
    )).selections(
      selections = synopsisFields
    ).build(),
    CompiledField.Builder(
      name = "orientation",
      type = Orientation.type
    ).build(),
    CompiledField.Builder(
      name = "deviceCompatibility",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "supportedLanguages",
      type = GraphQLString.type.notNull().list()
    ).build(),
    CompiledField.Builder(
      name = "version",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "releaseYear",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "taglineMessage",
      type = TaglineMessage.type
    ).arguments(listOf(
      CompiledArgument.Builder(Game.taglineRequest).value(mapOf("typedUiContext" to "ODP")).build()
    )).selections(
      selections = taglineFields
    ).build(),
    CompiledField.Builder(
      name = "developer",
      type = GameDeveloper.type
    ).selections(
      selections = nameFields
    ).build(),
    CompiledField.Builder(
      name = "features",
      type = GamePlayFeaturesType.type
    ).selections(
      selections = featureFields
    ).build(),
    CompiledField.Builder(
      name = "artworks",
      type = Image.type.notNull().list()
    ).alias("horizontalArtworks").arguments(listOf(
      CompiledArgument.Builder(Game.paramsB).value(mapOf("artworkType" to "GAME_ART_HORIZONTAL", "format" to "WEBP", "formats" to listOf("WEBP", "JPG"), "dimension" to mapOf("width" to 450, "matchStrategy" to "CLOSEST", "scaleStrategy" to "DEFAULT"))).build()
    )).selections(
      selections = artworkFields
    ).build(),
    CompiledField.Builder(
      name = "artworks",
      type = Image.type.notNull().list()
    ).alias("verticalArtworks").arguments(listOf(
      CompiledArgument.Builder(Game.paramsB).value(mapOf("artworkType" to "GAME_ART_VERTICAL", "format" to "WEBP", "formats" to listOf("WEBP", "JPG"), "dimension" to mapOf("width" to 608, "matchStrategy" to "CLOSEST", "scaleStrategy" to "DEFAULT"))).build()
    )).selections(
      selections = verticalArtworkFields
    ).build(),
    CompiledField.Builder(
      name = "similarGames",
      type = Game.type.list()
    ).selections(
      selections = gameFragments
    ).build()
  )

  @JvmStatic
  public fun root(): List<CompiledSelection> = fields
}
