/*
 * Draws a small presence marker for a PresenceStatus: a filled circle for Available, a ring for
 * Away and nothing for NA, with colors resolved from theme tokens.
 */
package com.netflix.games.social.ui.components.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.netflix.games.social.ui.models.PresenceStatus
import com.netflix.hawkins.consumer.tokens.color.StatusAvailableColor
import com.netflix.hawkins.consumer.tokens.color.StatusAwayColor
import com.netflix.hawkins.consumer.tokens.theme.resolveColor
import com.netflix.mediaclient.ui.common.compose.Circle
import com.netflix.mediaclient.ui.common.compose.Ring

@Composable
fun StatusIndicator(
    status: PresenceStatus,
    modifier: Modifier = Modifier,
) {
    when (status) {
        PresenceStatus.Available ->
            Circle(
                color = resolveColor(StatusAvailableColor),
                modifier = modifier,
            )
        // NA emits no composable, so the passed modifier goes unused and nothing takes up layout
        // space.
        PresenceStatus.NA -> Unit
        // Away is an outlined ring with a 2dp stroke, which sets it apart from Available's filled
        // circle.
        PresenceStatus.Away ->
            Ring(
                color = resolveColor(StatusAwayColor),
                strokeWidth = 2.dp,
                modifier = modifier,
            )
    }
}
