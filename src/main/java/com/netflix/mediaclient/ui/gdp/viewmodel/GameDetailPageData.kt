package com.netflix.mediaclient.ui.gdp.viewmodel

import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisory
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameDetails

/** How a game is played on the device, as its media are laid out. */
enum class GameOrientation {
    PORTRAIT,
    LANDSCAPE,
}

/** A game shown with a game's details as related. */
data class SimilarGame(
    val id: Int,
    val title: String,
    val genre: String,
    val artworkUrl: String,
    val artworkKey: String?,
    val synopsis: String,
    val sharedMetadataUUID: String?,
) {
    /** The game's entity id, as a related game's click tracks it. */
    val unifiedEntityId: String get() = id.toString()
}

/** A game's further details: its genre, rating, modes, players, maker, features and year. */
data class MoreGameDetailsData(
    val genre: String?,
    val ratingLabel: String?,
    val additionalValues: List<String>,
    val i18nRating: String?,
    val advisory: ContentAdvisory,
    val ratingShortDescription: String?,
    val modes: List<String>?,
    val maxPlayers: Int?,
    val minPlayers: Int,
    val storageSize: String?,
    val developer: String?,
    val features: GameDetails.Features?,
    val controllerSupport: Boolean?,
    val publisher: String?,
    val copyright: String?,
    val releaseYear: Int?,
)

/** What the game detail page shows of a game. */
data class GameDetailPageData(
    val portraitBillboardImageUrl: String,
    val landscapeBillboardImageUrl: String,
    val appIconImageUrl: String,
    val gameName: String,
    val boxArtUrl: String?,
    val logoUrl: String,
    val trailerUrl: String,
    val mediaList: List<String>,
    val relatedGames: List<SimilarGame>,
    val advisory: ContentAdvisory,
    val certificationDescription: String?,
    val moreGameDetails: MoreGameDetailsData,
    val packageName: String,
    val orientation: GameOrientation,
    val sharedUuid: String,
    val sharedMetadataUUID: String?,
) {
    /** The game's subtitle: its genre. */
    val subGameName: String? get() = moreGameDetails.genre

    /** The game's synopsis: its rating's description, the page having no synopsis of its own. */
    val synopsis: String get() = advisory.ratingLongDescription.orEmpty()

    /** A message under the synopsis: the year the game came out. */
    val supplementalMessage: String? get() = moreGameDetails.releaseYear?.toString()
}
