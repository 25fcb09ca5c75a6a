/*
 * Shows a Hawkins tooltip popup over an anchor view through the overlay manager. The anchor's
 * window position is read once, when showTooltip is called. A Box of the anchor's size is placed
 * at that spot for the popup to position against, so later moves of the anchor are not followed.
 * The caller hears true from a launched effect once the content is composed. It hears false on a
 * dismiss request and again from the overlay's onDispose.
 */
package com.netflix.mediaclient.ui.widget.tooltip

import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.window.PopupProperties
import com.netflix.android.widgetry.utils.compose.ComposeViewOverlayManager
import com.netflix.hawkins.consumer.component.tooltip.HawkinsTooltip
import com.netflix.hawkins.consumer.component.tooltip.HawkinsTooltipPopup

/**
 * Shows a Hawkins tooltip over the activity, pointing at [anchor]. [onVisibilityChanged] hears
 * true once it is shown and false when it is dismissed or replaced.
 */
fun ComposeViewOverlayManager.showTooltip(
    anchor: View,
    style: HawkinsTooltip.Style,
    popupProperties: PopupProperties,
    onVisibilityChanged: (Boolean) -> Unit,
    content: @Composable () -> Unit,
) {
    // Window coordinates in pixels, taken at call time. The offset below uses them as pixels,
    // while the anchor's size is converted to dp with the current density.
    val location = IntArray(2).also { anchor.getLocationInWindow(it) }
    show(immediate = true, onDispose = { onVisibilityChanged(false) }) {
        val density = LocalDensity.current
        Box(
            Modifier
                .offset { IntOffset(location[0], location[1]) }
                .size(with(density) { anchor.width.toDp() }, with(density) { anchor.height.toDp() })
        ) {
            // The popup stays visible while composed. Dismissal goes through onDismissRequest,
            // which reports false and asks the manager to show its next content.
            HawkinsTooltipPopup(
                visible = true,
                style = style,
                popupProperties = popupProperties,
                onDismissRequest = {
                    onVisibilityChanged(false)
                    showNext()
                },
            ) { content() }
        }
        // LaunchedEffect(Unit) runs once each time this content enters the composition, so true is
        // reported after the first composition.
        LaunchedEffect(Unit) { onVisibilityChanged(true) }
    }
}
