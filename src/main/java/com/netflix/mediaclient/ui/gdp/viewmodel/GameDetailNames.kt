/*
 * Exposes fields of the game detail page's GraphQL answer through accessor functions, mostly
 * one-to-one, so calling code walks from the query's game to its fragments by these names. A few
 * accessors map to a differently named field or a nested path, two return a constant null, and
 * GameDetailsView pairs the details fragment with the game so the trailer can be read from a
 * sibling fragment. None of them transform data beyond following nullable links.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel

import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameArtwork
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameBillboard
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameContentAdvisory
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameDetails
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameInstallationInfo
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameSummary
import com.netflix.nfgsdk.internal.graphql.data.type.Orientation

// The game detail page's answer (PinotGameDetailPageQuery) under the accessor names GdpViewModel
// reads it by: each is the fragment's own field.

internal fun PinotGameDetailPageQuery.Game.fragments(): PinotGameDetailPageQuery.OnGame = onGame

// The game's summary: its title, genres and content advisory
internal fun PinotGameDetailPageQuery.OnGame.gameSummary(): GameSummary = gameSummary
/**
 * Each accessor here reads one field; the names differ where the fragment's field does, e.g.
 * genres() reads tags and name() reads displayName.
 */
internal fun GameSummary.title(): String? = title
internal fun GameSummary.gameId(): Int = gameId
internal fun GameSummary.genres(): List<GameSummary.Tag?>? = tags
internal fun GameSummary.Tag.name(): String? = displayName
/**
 * The synopsis is the sub-game's display subtitle; it is null when the summary has no sub-game.
 */
internal fun GameSummary.synopsis(): String? = subGameInfo.subGame?.displaySubtitle
internal fun GameSummary.contentAdvisory(): GameContentAdvisory = gameContentAdvisory
internal fun GameContentAdvisory.advisory(): GameContentAdvisory.ContentAdvisory? = contentAdvisory
internal fun GameContentAdvisory.ContentAdvisory.board(): String? = boardName
internal fun GameContentAdvisory.ContentAdvisory.icons(): List<GameContentAdvisory.Reason>? = reasons
internal fun GameContentAdvisory.Reason.text(): String? = text
internal fun GameContentAdvisory.Reason.iconId(): Int? = iconId
/**
 * certification() reads certificationValue, ratingLabel() the i18n rating and longDescription()
 * the maturity description.
 */
internal fun GameContentAdvisory.ContentAdvisory.certification(): String? = certificationValue
internal fun GameContentAdvisory.ContentAdvisory.maturityLevel(): Int? = maturityLevel
internal fun GameContentAdvisory.ContentAdvisory.ratingLabel(): String? = i18nRating
internal fun GameContentAdvisory.ContentAdvisory.shortDescription(): String? = shortDescription
internal fun GameContentAdvisory.ContentAdvisory.longDescription(): String? = maturityDescription

/** The summary selects no box art of its own. */
internal fun GameSummary.gameBoxArt(): GameSummary = this
/**
 * Always null, whatever the summary holds, so any box-art URL derived from it is absent.
 */
internal fun GameSummary.boxArt(): GameArtwork.Artwork? = null

// The game's billboard images and icon
internal fun PinotGameDetailPageQuery.OnGame.gameArtwork(): GameBillboard = gameBillboard
/**
 * heroImage() reads the hero asset and backgroundImage() the landscape hero asset; either one may
 * be null.
 */
internal fun GameBillboard.heroImage(): GameBillboard.HeroImageAsset? = heroImageAsset
internal fun GameBillboard.backgroundImage(): GameBillboard.LandscapeHeroImageAsset? = landscapeHeroImageAsset
internal fun GameBillboard.HeroImageAsset.url(): String? = url
internal fun GameBillboard.LandscapeHeroImageAsset.url(): String? = url
internal fun PinotGameDetailPageQuery.OnGame.gameIcon(): GameArtwork = gameArtwork
internal fun GameArtwork.icon(): GameArtwork.Artwork? = artwork
internal fun GameArtwork.Artwork.url(): String? = url
/**
 * imageKey() reads the artwork's key, separate from its URL.
 */
internal fun GameArtwork.Artwork.imageKey(): String? = key

// The game's package
internal fun PinotGameDetailPageQuery.OnGame.gamePackage(): GameInstallationInfo = gameInstallationInfo
/**
 * Null when the game has no Android installation; the package name is reachable only through it
 * and is then non-null.
 */
internal fun GameInstallationInfo.android(): GameInstallationInfo.AndroidInstallation? = androidInstallation
internal fun GameInstallationInfo.AndroidInstallation.packageName(): String = packageName

/** The game's details: its own fragment, with its trailer from the trailer's fragment. */
internal fun PinotGameDetailPageQuery.OnGame.gameDetails(): GameDetailsView = GameDetailsView(gameDetails, this)

/**
 * Holds the details fragment for most reads and the whole game only for the trailer, which lives
 * in a different fragment.
 */
internal class GameDetailsView(private val details: GameDetails, private val game: PinotGameDetailPageQuery.OnGame) {
    /** The game's logo: its first horizontal artwork. */
    fun logo(): GameDetails.HorizontalArtwork? = details.horizontalArtworks?.firstOrNull()
    fun orientation(): Orientation? = details.orientation
    fun portraitScreenshots(): List<GameDetails.VerticalArtwork>? = details.verticalArtworks
    // The same list logo() takes its first element from, so the logo is also the first landscape
    // screenshot.
    fun landscapeScreenshots(): List<GameDetails.HorizontalArtwork>? = details.horizontalArtworks
    fun similarGames(): List<GameDetails.SimilarGame?>? = details.similarGames
    fun features(): GameDetails.Features? = details.features
    // Returns the same features object as features().
    fun playInfo(): GameDetails.Features? = details.features
    // Null when the details carry no developer or the developer has no name.
    fun developer(): String? = details.developer?.name
    /** The query selects no publisher apart from the developer. */
    fun publisher(): GameDetails.Developer? = details.developer
    /** The query selects no copyright: the tagline is what the page has in its place. */
    fun copyright(): String? = details.taglineMessage?.tagline
    fun releaseYear(): Int? = details.releaseYear
    /** The recommended trailer's still image. */
    fun trailer(): com.netflix.nfgsdk.internal.graphql.data.fragment.GameTrailer.Artwork? =
        game.gameTrailer.recommendedTrailer?.video?.artwork
}

internal fun GameDetails.HorizontalArtwork.url(): String? = url
internal fun GameDetails.VerticalArtwork.url(): String? = url
internal fun GameDetails.Developer.name(): String? = name
internal fun com.netflix.nfgsdk.internal.graphql.data.fragment.GameTrailer.Artwork.url(): String? = url
internal fun GameDetails.SimilarGame.gameSummary(): GameSummary = gameSummary
internal fun GameDetails.SimilarGame.gameIcon(): GameArtwork = gameArtwork
/**
 * The features' fields: modes, player counts and controller support, the last a string as the
 * fragment holds it.
 */
internal fun GameDetails.Features.modes(): List<String>? = modes
internal fun GameDetails.Features.maxPlayers(): Int? = maximumPlayers
internal fun GameDetails.Features.minPlayers(): Int? = minimumPlayers
internal fun GameDetails.Features.controllerSupport(): String? = hasControllerSupport

/** The query selects no storage size. */
internal fun GameDetails.Features.storageSize(): String? = null
