/*
 * Loads one game's detail page from DiscoveryRepo and exposes it as an Async state flow. fetchGame
 * moves the state to Loading, then to Success with the mapped data or to Fail with the thrown
 * error. mapPinotToGdpData flattens the query result's fragments into GameDetailPageData, putting
 * empty strings, empty lists or defaults in place of missing parts. toContentAdvisory and
 * getAdditionalValues build the advisory used in both the page data and the more-details section.
 * The two UUIDs given at construction are copied into the output unchanged.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.AdvisoryBoard
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisory
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisoryIcon
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameSummary
import com.netflix.nfgsdk.internal.graphql.data.type.Orientation as ScreenOrientation

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * ViewModel for the GDP (Game Details Page) screen.
 *
 * Owns the state flow, fetches data via DiscoveryRepo, and exposes
 * the raw [Async] state.
 */
class GdpViewModel(
    private val discoveryRepo: DiscoveryRepo,
    private val gameId: Int,
    private val sharedUUID: String,
    private val sharedMetadataUUID: String?,
) : ViewModel() {

    /**
     * Starts as Uninitialized until fetchGame is first called; state exposes the same flow
     * read-only, so only this class writes it.
     */
    private val mutableState = MutableStateFlow<Async<GameDetailPageData>>(Async.Uninitialized)
    val state: StateFlow<Async<GameDetailPageData>> = mutableState

    fun fetchGame() {
        // Set synchronously before the coroutine starts, so collectors see Loading first. Each
        // call launches its own coroutine, and if calls overlap, whichever finishes last decides
        // the final state.
        mutableState.value = Async.Loading()
        viewModelScope.launch {
            // The repository call and the mapping are both wrapped. Exceptions thrown by
            // mapPinotToGdpData, such as the non-null assertion on the package, become Async.Fail.
            runCatching { mapPinotToGdpData(discoveryRepo.fetchGameDetails(gameId)) }
                .onSuccess { data ->
                    mutableState.value = Async.Success(data)
                }
                .onFailure { error ->
                    mutableState.value = Async.Fail(error)
                }
        }
    }

    /**
     * Builds a new ContentAdvisory each time it is called. When advisory is null, every supplied
     * field is null and the icon list is empty. Fields the query does not provide are passed
     * positionally as null or 0.0f.
     */
    private fun GameSummary.toContentAdvisory(): ContentAdvisory {
        val advisory = contentAdvisory().advisory()
        val board = advisory?.board()?.let { AdvisoryBoard.getAdvisoryBoard(it) }
        // A null icon entry still yields an icon with empty text and id, so the list length
        // matches the source.
        val icons = advisory?.icons()?.map { icon ->
            ContentAdvisoryIcon(icon?.text() ?: "", icon?.iconId()?.toString() ?: "")
        }?.toList() ?: emptyList()
        return ContentAdvisory(
            advisory?.certification(),
            null,
            null,
            null,
            icons,
            null,
            board,
            advisory?.maturityLevel()?.toString(),
            advisory?.ratingLabel(),
            null,
            advisory?.shortDescription(),
            advisory?.longDescription(),
            null,
            0.0f,
            0.0f,
            null,
            null,
        )
    }

    internal fun ContentAdvisory.getAdditionalValues(): List<String> {
        // Example: icons with texts "A" and null give ["A", null], which is non-empty, so the
        // result is ["A"]. Icons whose texts are all null give an empty list without using
        // ratingDescription.
        val iconTexts = icons?.map { it?.text }
        // Fall back to the rating description when there are no icon texts
        val values = if (!iconTexts.isNullOrEmpty()) {
            iconTexts
        } else {
            ratingDescription?.let { listOf(it) }
        }
        // Missing icons together with a null ratingDescription end here as an empty list.
        return values?.filterNotNull() ?: emptyList()
    }

    private fun mapPinotToGdpData(game: PinotGameDetailPageQuery.Game): GameDetailPageData {
        val fragments = game.fragments()
        // Used for GameDetailPageData; the advisory built again further down is a separate
        // instance from the same summary, used for MoreGameDetailsData.
        val contentAdvisory = fragments.gameSummary().toContentAdvisory()
        val ratingShortDescription = contentAdvisory.ratingShortDescription
        val heroImageUrl = fragments.gameArtwork().heroImage()?.url() ?: ""
        val backgroundImageUrl = fragments.gameArtwork().backgroundImage()?.url() ?: ""
        val iconUrl = fragments.gameIcon().icon()?.url() ?: ""
        val title = fragments.gameSummary().title() ?: ""
        val details = fragments.gameDetails()
        val logoUrl = details.logo()?.url() ?: ""

        // Only the list matching the game's orientation is used. Any other orientation value gives
        // no screenshots, even though the orientation mapping below treats it as landscape.
        val screenshots = when (details.orientation()) {
            ScreenOrientation.PORTRAIT -> details.portraitScreenshots()?.mapNotNull { it.url() } ?: emptyList()
            ScreenOrientation.LANDSCAPE -> details.landscapeScreenshots()?.mapNotNull { it.url() } ?: emptyList()
            else -> emptyList()
        }

        // A null entry still produces a SimilarGame with id -1 and empty strings, and every entry
        // carries sharedMetadataUUID.
        val similarGames = details.similarGames()?.map { similar ->
            SimilarGame(
                similar?.gameSummary()?.gameId() ?: -1,
                similar?.gameSummary()?.title() ?: "",
                similar?.gameSummary()?.genres()?.firstOrNull()?.name() ?: "",
                similar?.gameIcon()?.icon()?.url() ?: "",
                similar?.gameIcon()?.icon()?.imageKey(),
                similar?.gameSummary()?.synopsis() ?: "",
                sharedMetadataUUID,
            )
        } ?: emptyList()

        val features = details.features()
        val advisory = fragments.gameSummary().toContentAdvisory()
        val ratingLabel = fragments.gameSummary().contentAdvisory().advisory()?.ratingLabel()
        val additionalValues = advisory.getAdditionalValues()
        val genre = fragments.gameSummary().genres()?.firstOrNull()?.name()
        val playInfo = details.playInfo()
        // Strict parsing means only exactly "true" or "false" gives a Boolean. A missing value
        // becomes "" and, like "TRUE" or "yes", yields null.
        val controllerSupport = (playInfo?.controllerSupport() ?: "").toBooleanStrictOrNull()

        // Arguments are positional. minPlayers defaults to 1 when playInfo or its value is
        // missing, while maxPlayers stays nullable.
        val moreGameDetailsData = MoreGameDetailsData(
            genre,
            ratingLabel,
            additionalValues,
            advisory.i18nRating,
            advisory,
            advisory.ratingShortDescription,
            playInfo?.modes(),
            playInfo?.maxPlayers(),
            playInfo?.minPlayers() ?: 1,
            playInfo?.storageSize(),
            details.developer(),
            features,
            controllerSupport,
            details.publisher()?.name(),
            details.copyright(),
            details.releaseYear(),
        )

        val packageName = fragments.gamePackage().android()!!.packageName()

        // Any orientation other than PORTRAIT falls back to LANDSCAPE.
        val orientation = when (details.orientation()) {
            ScreenOrientation.PORTRAIT -> GameOrientation.PORTRAIT
            ScreenOrientation.LANDSCAPE -> GameOrientation.LANDSCAPE
            else -> GameOrientation.LANDSCAPE
        }

        val trailerUrl = details.trailer()?.url() ?: ""
        // Unlike the other image URLs, box art stays null rather than becoming an empty string.
        val boxArtUrl = fragments.gameSummary().gameBoxArt().boxArt()?.url()

        return GameDetailPageData(
            heroImageUrl,
            backgroundImageUrl,
            iconUrl,
            title,
            boxArtUrl,
            logoUrl,
            trailerUrl,
            screenshots,
            similarGames,
            contentAdvisory,
            ratingShortDescription,
            moreGameDetailsData,
            packageName,
            orientation,
            sharedUUID,
            sharedMetadataUUID,
        )
    }

}
