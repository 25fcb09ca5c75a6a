/*
 * Composes the game detail page and its loading and error states, each full-screen on black with
 * its own test tag. The detail page picks its top part by the current orientation. In landscape,
 * one billboard carries the title, synopsis and both buttons. In portrait, the billboard is
 * followed by a button row, the synopsis and an optional message. Both paths end with the modes,
 * the media carousel and the related games, all inside one vertically scrolling column.
 */
package com.netflix.mediaclient.ui.gdp.compose

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.color.ForegroundColor
import com.netflix.hawkins.consumer.tokens.color.MutedForegroundColor
import com.netflix.hawkins.consumer.tokens.typography.BodyTypography
import com.netflix.hawkins.consumer.tokens.typography.TitleTypography
import com.netflix.mediaclient.ui.common.compose.LoadingScreen
import com.netflix.mediaclient.ui.gdp.compose.components.GameMotionBillboardLandscape
import com.netflix.mediaclient.ui.gdp.compose.components.GameMotionBillboardPortrait
import com.netflix.mediaclient.ui.gdp.compose.components.MediaCarousel
import com.netflix.mediaclient.ui.gdp.compose.components.Modes
import com.netflix.mediaclient.ui.gdp.compose.components.RelatedGamesRow
import com.netflix.mediaclient.ui.gdp.viewmodel.GameOrientation
import com.netflix.mediaclient.ui.gdp.viewmodel.MoreGameDetailsData
import com.netflix.mediaclient.ui.gdp.viewmodel.SimilarGame
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisory
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R

/**
 * Test tags set through withTestTag, one for each of the page's three states, so UI tests can find
 * which state is shown.
 */
const val TEST_TAG_GDP_PAGE = "gdp_page"
const val TEST_TAG_GDP_LOADING = "gdp_loading_page"
const val TEST_TAG_GDP_ERROR = "gdp_error_page"

/**
 * A game's detail page: its billboard (portrait or landscape, as the device is held), play and
 * share, its synopsis, modes, media and related games.
 */
@Composable
fun GameDetailPage(
    portraitMarqueeUrl: String,
    landscapeMarqueeUrl: String,
    appIconUrl: String,
    gameName: String,
    subtitle: String?,
    genre: String?,
    isInstalled: Boolean,
    onPlayClick: () -> Unit,
    onShareClick: () -> Unit,
    synopsis: String,
    supplementalMessage: String?,
    gameModes: List<String>?,
    gameOrientation: GameOrientation,
    mediaList: List<String>,
    similarGames: List<SimilarGame>,
    onSimilarGameClick: (SimilarGame, Int) -> Unit,
    advisory: ContentAdvisory,
    certificationDescription: String?,
    moreGameDetailsData: MoreGameDetailsData,
    onBackButtonClicked: () -> Unit,
) {
    // Resolved once and used by both layouts: an installed game reads as play, otherwise as get;
    // e.g. isInstalled = false puts the get-game string on the landscape billboard or on the
    // portrait primary button.
    val playLabel = stringResource(if (isInstalled) R.string.g2g_discovery_play_game_button else R.string.gdp_get_game)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
            .verticalScroll(rememberScrollState())
            .withTestTag(TEST_TAG_GDP_PAGE),
    ) {
        // Read from the composition's configuration, so rotating the device recomposes the page
        // into the other layout; any orientation other than landscape, including undefined, takes
        // the portrait path.
        if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Share is passed as the billboard's info action with the share label, and genre is
            // both the badge and the only tag (no tags when genre is null); subtitle and
            // supplementalMessage are not shown in this layout.
            GameMotionBillboardLandscape(
                title = gameName,
                synopsis = synopsis,
                imageUrl = landscapeMarqueeUrl,
                logoUrl = appIconUrl,
                ratingText = certificationDescription,
                isExpanded = true,
                contentAdvisory = advisory,
                badge = genre,
                onPlay = onPlayClick,
                onInfo = onShareClick,
                onClose = onBackButtonClicked,
                playLabel = playLabel,
                infoLabel = stringResource(R.string.gdp_share),
                tags = listOfNotNull(genre),
            )
        } else {
            // The portrait billboard has no buttons, so the play and share row below supplies
            // them.
            GameMotionBillboardPortrait(
                backgroundUrl = portraitMarqueeUrl,
                portraitUrl = appIconUrl,
                title = gameName,
                subtitle = subtitle,
                detail = genre,
                isEnabled = true,
                advisory = advisory,
                ratingText = certificationDescription,
                onClose = onBackButtonClicked,
            )
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Weight 1f gives play all the width that share leaves, so share keeps its natural
                // size at the end of the row.
                HawkinsButton(type = HawkinsButtonType.Primary, text = playLabel, onClick = onPlayClick, modifier = Modifier.weight(1f))
                HawkinsButton(type = HawkinsButtonType.Secondary, text = stringResource(R.string.gdp_share), onClick = onShareClick)
            }
            HawkinsText(text = synopsis, color = ForegroundColor, modifier = Modifier.padding(horizontal = 12.dp), style = BodyTypography)
            // Shown only when present; a null message adds no text.
            supplementalMessage?.let {
                HawkinsText(text = it, color = MutedForegroundColor, modifier = Modifier.padding(horizontal = 12.dp), style = BodyTypography)
            }
        }
        // Shown in both orientations, in this order, under the top part.
        Modes(gameModes)
        MediaCarousel(gameOrientation, mediaList)
        RelatedGamesRow(similarGames, onSimilarGameClick)
    }
}

/** The game detail page while the game loads. */
@Composable
fun GameDetailLoadingPage() = LoadingScreen(Modifier.background(Color.Black).withTestTag(TEST_TAG_GDP_LOADING))

/** The game detail page when the game could not be loaded. */
@Composable
fun GameDetailErrorPage() =
    Box(modifier = Modifier.fillMaxSize().background(Color.Black).withTestTag(TEST_TAG_GDP_ERROR), contentAlignment = Alignment.Center) {
        // The 24dp padding keeps the centred title and message off the screen edges.
        Column(horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier.padding(24.dp)) {
            HawkinsText(text = stringResource(R.string.gdp_error_title), color = ForegroundColor, style = TitleTypography)
            HawkinsText(text = stringResource(R.string.gdp_error_message), color = MutedForegroundColor, style = BodyTypography)
        }
    }
