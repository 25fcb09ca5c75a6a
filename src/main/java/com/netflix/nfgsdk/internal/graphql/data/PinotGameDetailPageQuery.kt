/*
 * Describes the game detail page query as an Apollo operation. It takes one game id and four
 * artwork parameter sets, and returns the matching games, each with six game fragments. Apollo
 * writes the five constructor values as variables through the variables adapter. The response
 * adapter decodes the result into `Data`, then `Game`, then `OnGame`, which holds one class per
 * fragment. `DOCUMENT`, `PinotGameDetailPageQuerySelections` and the response adapter describe the
 * same fields, so adding a fragment or a variable means changing all three.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.PinotGameDetailPageQueryResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.PinotGameDetailPageQueryVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameArtwork
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameBillboard
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameDetails
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameInstallationInfo
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameSummary
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameTrailer
import com.netflix.nfgsdk.internal.graphql.data.selections.PinotGameDetailPageQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkParams
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType
import java.io.IOException

data class PinotGameDetailPageQuery(
  val gameId: Int,
  val imageParamsForGamesIcon: ArtworkParams,
  val imageParamsForGamesBillboardBackground: ArtworkParams,
  val imageParamsForLandscapeGamesBillboardBackground: ArtworkParams,
  val imageParamsForGamesTrailerStillImage: ArtworkParams,
) : Query<PinotGameDetailPageQuery.Data> {
  /**
   * A fixed operation identifier. It does not follow changes to `DOCUMENT`.
   */
  override fun id(): String = "2dfe3ba4-7ea3-494e-8f52-6aa27ba5eabd"

  override fun document(): String = DOCUMENT

  /**
   * Has to match the name after "query" in `DOCUMENT`, which is lower camel case, unlike the class
   * name.
   */
  override fun name(): String = "pinotGameDetailPage"

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    PinotGameDetailPageQueryVariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

  /**
   * The top-level response adapter comes from `GamesAdapter`, and `obj()` wraps it for the `data`
   * JSON object.
   */
  override fun adapter(): Adapter<Data> = PinotGameDetailPageQueryResponseAdapter.GamesAdapter.obj()

  override fun rootField(): CompiledField {
    // Typed as the query root. Its selections come from
    // `PinotGameDetailPageQuerySelections.root()`.
    return CompiledField.Builder(name = "data", type = QueryType.type)
      .selections(PinotGameDetailPageQuerySelections.root())
      .build()
  }

  /**
   * Both the list and its elements are nullable, so callers have to handle a missing list as well
   * as missing entries. `DOCUMENT` sends one id as "[$gameId]".
   */
  data class Data(
    val games: List<Game?>?,
  ) : Query.Data

  /**
   * `unifiedEntityId` is selected outside the `... on Game` condition, and `onGame` holds the
   * fields selected inside it.
   */
  data class Game(
    val __typename: String,
    val unifiedEntityId: String,
    val onGame: OnGame,
  )

  /**
   * Each field holds one fragment named in `DOCUMENT`'s `... on Game` spread.
   */
  data class OnGame(
    val __typename: String,
    val gameDetails: GameDetails,
    val gameSummary: GameSummary,
    val gameBillboard: GameBillboard,
    val gameTrailer: GameTrailer,
    val gameInstallationInfo: GameInstallationInfo,
    val gameArtwork: GameArtwork,
  )

  companion object {
    /**
     * The icon variable reaches both the game's `artwork` and each entry of `similarGames`,
     * because `GameArtwork` is spread in both places. The two billboard variables go to
     * `heroImageAsset` and `landscapeHeroImageAsset`, and the trailer variable goes to the trailer
     * video's artwork. The horizontal and vertical artworks have fixed widths (450 and 608) and
     * formats in the text, so they are set here and not by any constructor value.
     */
    val DOCUMENT: String
      get() = "query pinotGameDetailPage(${'$'}gameId: Int!, ${'$'}imageParamsForGamesIcon: ArtworkParams!, ${'$'}imageParamsForGamesBillboardBackground: ArtworkParams!, ${'$'}imageParamsForLandscapeGamesBillboardBackground: ArtworkParams!, ${'$'}imageParamsForGamesTrailerStillImage: ArtworkParams!) { games: games(gameIds: [${'$'}gameId]) { __typename unifiedEntityId ... on Game { __typename ...GameDetails ...GameSummary ...GameBillboard ...GameTrailer ...GameInstallationInfo ...GameArtwork } } }  fragment GameContentAdvisory on Game { contentAdvisory { certificationValue certificationRatingId boardId boardName i18nRating maturityLevel reasons { iconId text } maturityDescription shortDescription } }  fragment SubGameInfo on Game { subGame { universalLinkUri displaySubtitle } }  fragment GameSummary on Game { __typename gameId unifiedEntityId title tags { displayName } ...GameContentAdvisory ...SubGameInfo }  fragment GameArtwork on Game { artwork: artwork(params: ${'$'}imageParamsForGamesIcon) { key url } }  fragment GameDetails on Game { contextualSynopsis(context: { textEvidenceUiContext: ODP } ) { text evidenceKey } orientation deviceCompatibility supportedLanguages version releaseYear taglineMessage(taglineRequest: { typedUiContext: ODP } ) { tagline } developer { name } features { modes maximumPlayers minimumPlayers requiresConnectivity hasControllerSupport } horizontalArtworks: artworks(params: { artworkType: GAME_ART_HORIZONTAL dimension: { width: 450 }  formats: [WEBP,JPG] } ) { key url } verticalArtworks: artworks(params: { artworkType: GAME_ART_VERTICAL dimension: { width: 608 }  formats: [WEBP,JPG] } ) { key url } similarGames { __typename ...GameSummary ...GameArtwork } }  fragment GameBillboard on Game { gameId promoVideo(context: { uiContext: GAME_BILLBOARD } ) { video { __typename videoId } } heroImageAsset: artwork(params: ${'$'}imageParamsForGamesBillboardBackground) { url key } landscapeHeroImageAsset: artwork(params: ${'$'}imageParamsForLandscapeGamesBillboardBackground) { url key } }  fragment GameTrailer on Game { gameId recommendedTrailer: promoVideo(context: { uiContext: BROWSE } ) { video { __typename videoId ... on Viewable { runtimeSec } artwork(params: ${'$'}imageParamsForGamesTrailerStillImage) { url key } } } }  fragment GameInstallationInfo on Game { gameId androidInstallation { minMemoryGb minSdkVersion packageSizeInMb numProcessors packageName appStoreUrl } }"
  }
}
