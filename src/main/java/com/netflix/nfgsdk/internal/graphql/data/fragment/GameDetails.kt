package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment
import com.netflix.nfgsdk.internal.graphql.data.type.Orientation

/**
 * Details of an individual game
 *
 * @param contextualSynopsis Synopsis of the game together with its evidence key.
 * @param orientation The orientation of the game.
 * @param deviceCompatibility Device compatibility information for the game.
 * @param supportedLanguages List of languages supported in the game.
 * @param version The game version.
 * @param releaseYear The year the game was released.
 * @param taglineMessage Optional tagline message.
 * @param developer The developer of the game.
 * @param features Supported game features
 * @param horizontalArtworks Horizontal game artwork.
 * @param verticalArtworks Vertical game artwork.
 * @param similarGames List of similar games.
 */
data class GameDetails(
  val contextualSynopsis: ContextualSynopsis?,
  val orientation: Orientation?,
  val deviceCompatibility: String?,
  val supportedLanguages: List<String>?,
  val version: String?,
  val releaseYear: Int?,
  val taglineMessage: TaglineMessage?,
  val developer: Developer?,
  val features: Features?,
  val horizontalArtworks: List<HorizontalArtwork>?,
  val verticalArtworks: List<VerticalArtwork>?,
  val similarGames: List<SimilarGame?>?,
) : Fragment.Data {
  /**
   * @param text The content of a synopsis.
   * @param evidenceKey An identifier for the evidence of the synopsis.
   */
  data class ContextualSynopsis(
    val text: String?,
    val evidenceKey: String?,
  )

  /**
   * @param name Name of the developer
   */
  data class Developer(
    val name: String?,
  )

  /**
   * @param maximumPlayers The maximum number of concurrent players that a game supports.
   * @param minimumPlayers The minimum number of players required for a game.
   * @param requiresConnectivity Whether the game requires connectivity or not.
   * @param hasControllerSupport Controller support that is available for a game.
   */
  data class Features(
    val modes: List<String>?,
    val maximumPlayers: Int?,
    val minimumPlayers: Int?,
    val requiresConnectivity: String?,
    val hasControllerSupport: String?,
  )

  /**
   * @param key Key specifying the HorizontalArtwork slot
   * @param url Url to the corresponding artwork.
   */
  data class HorizontalArtwork(
    val key: String?,
    val url: String?,
  )

  /**
   * @param gameSummary Contains summary data for a different game.
   * @param gameArtwork Contains artwork data for a different game.
   */
  data class SimilarGame(
    val __typename: String,
    val gameSummary: GameSummary,
    val gameArtwork: GameArtwork,
  )

  /**
   * @param tagline Raw text of the tagline message
   */
  data class TaglineMessage(
    val tagline: String?,
  )

  /**
   * @param key Key specifying the VerticalArtwork slot
   * @param url Url to the corresponding artwork.
   */
  data class VerticalArtwork(
    val key: String?,
    val url: String?,
  )
}
