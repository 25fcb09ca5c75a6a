package com.netflix.mediaclient.ui.gdp.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.color.ForegroundColor
import com.netflix.hawkins.consumer.tokens.color.MutedForegroundColor
import com.netflix.hawkins.consumer.tokens.typography.BodyTypography
import com.netflix.hawkins.consumer.tokens.typography.TitleTypography
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisory
import com.netflix.nfgsdk.R
import kotlinx.coroutines.channels.Channel

// The parts of the landscape billboard ([GameMotionBillboardLandscape]) that its content names:
// the call-to-action buttons, the synopsis, the constraints of its three parts, the poster's scrim.

/** A game mode, as the billboard lists it: its name. */
typealias GDPGameMotionBillboardMode = String

/** The billboard's buttons: play, and the secondary action (more info) where [showSecondary]. */
@Composable
internal fun CallToActions(showSecondary: Boolean, onSecondaryClick: () -> Unit, onPlayClick: () -> Unit, modifier: Modifier = Modifier) =
    Row(modifier = modifier.padding(horizontal = 12.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        HawkinsButton(type = HawkinsButtonType.Primary, text = stringResource(R.string.g2g_discovery_play_game_button), onClick = onPlayClick)
        if (showSecondary) {
            HawkinsButton(type = HawkinsButtonType.Secondary, text = stringResource(R.string.gdp_more_info), onClick = onSecondaryClick)
        }
    }

/** The game's title and synopsis under the billboard's buttons. */
@Composable
internal fun Synopsis(title: String, synopsis: String) =
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp)) {
        HawkinsText(text = title, color = ForegroundColor, style = TitleTypography)
        HawkinsText(text = synopsis, color = MutedForegroundColor, style = BodyTypography)
    }

/** The close button at the top start, the poster over the start 60%, the metadata bar at the bottom start. */
internal fun ConstrainScope.closeButtonConstraints() {
    top.linkTo(parent.top, margin = 16.dp)
    start.linkTo(parent.start, margin = 8.dp)
}

internal fun ConstrainScope.posterConstraints() {
    top.linkTo(parent.top)
    end.linkTo(parent.end)
    width = Dimension.fillToConstraints
}

internal fun ConstrainScope.metadataBarConstrains() {
    bottom.linkTo(parent.bottom)
    start.linkTo(parent.start)
}

/** The poster's scrim ([GameMotionBillboardLandscapeDrawCache]). */
internal fun CacheDrawScope.posterDrawCache(): DrawResult = GameMotionBillboardLandscapeDrawCache(this)

/** Tells the layout its content has been applied: the anchors are set and the layout is asked to measure again. */
internal fun applyChangeSetToConstraintLayout(
    scope: ConstraintLayoutScope,
    centerAnchor: MutableState<Any>,
    bottomAnchor: MutableState<Any>,
    channel: Channel<Unit>,
) {
    centerAnchor.value = scope
    bottomAnchor.value = scope
    channel.trySend(Unit)
}

/** The billboard's content as GameMotionBillboardLandscape lays it out: the content of its constraint layout. */
@Composable
internal fun ConstraintLayoutScope.GameMotionBillboardLandscapeContent(
    onPlay: () -> Unit,
    title: String,
    isExpanded: Boolean,
    onInfo: () -> Unit,
    onClose: () -> Unit,
    infoLabel: String,
    playLabel: String,
    tags: List<String>?,
    synopsis: String,
    imageUrl: String,
    logoUrl: String?,
    ratingText: String?,
    contentAdvisory: ContentAdvisory,
    badge: String?,
) {
    val contentTracker = remember { mutableStateOf(Unit) }
    GameMotionBillboardLandscapeContent(
        contentTracker, this, {}, onClose, imageUrl, !isExpanded, onInfo, onPlay, title, synopsis,
        tags.orEmpty(), logoUrl.orEmpty(), title, null, badge, contentAdvisory, ratingText,
    )
}
