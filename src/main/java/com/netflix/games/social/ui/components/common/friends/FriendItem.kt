package com.netflix.games.social.ui.components.common.friends

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.netflix.games.social.ui.components.section.SocialSectionItem
import com.netflix.games.social.ui.events.metric.MetricEvent.VisibilityEvent
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.hawkins.consumer.tokens.color.ItemBackgroundColor
import com.netflix.hawkins.consumer.tokens.compose.tokenColor
import com.netflix.mediaclient.ui.common.compose.UiEventHandler

/**
 * A stateless, reusable social feature component to display a player.
 * Clicking it sends a [VisibilityEvent] for the player.
 *
 * @param player The player shown.
 * @param uiEventHandler The handler to dispatch UI events.
 * @param modifier Optional [Modifier] for this composable.
 */
@Composable
fun FriendItem(
    player: SocialPlayer,
    uiEventHandler: UiEventHandler,
    modifier: Modifier = Modifier) {
    // Modifier order matters here. Padding comes first, so the 4dp gap stays outside the
    // background and outside the click area. Clip comes before background and clickable, so both
    // the fill and the click ripple get rounded corners.
    SocialSectionItem(
        player = player,
        modifier = modifier
            .padding(vertical = 4.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(tokenColor(ItemBackgroundColor))
            .clickable {
                // trackingInfo() runs on each click rather than once at composition.
                uiEventHandler.onUiEvent(VisibilityEvent(actionTrackingInfo = player.trackingInfo()))
            }
    )
}
