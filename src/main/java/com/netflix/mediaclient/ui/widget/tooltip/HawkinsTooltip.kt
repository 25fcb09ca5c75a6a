/*
 * Draws a tooltip inside a Box: a rounded bubble holding the label and an optional close mark,
 * above a small triangle notch in the same colour. The notch placement decides where in the Box
 * the whole column aligns. The single placement, BottomCenter, puts the tooltip at the Box's
 * bottom centre with the notch under the bubble, pointing down. The dismiss listener interface is
 * declared here for callers; this composable itself takes no listener.
 */
package com.netflix.mediaclient.ui.widget.tooltip

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.color.TooltipBackground
import com.netflix.hawkins.consumer.tokens.compose.resolveColor
import com.netflix.hawkins.consumer.tokens.typography.LabelTypography

/** Where a tooltip's notch points from. */
enum class HawkinsTooltipNotchPlacement {
    BottomCenter,
}

/** Told when a tooltip is dismissed. */
fun interface TooltipDismissListener {
    fun onDismiss()
}

/**
 * A tooltip in its Box: [label] in a bubble, with its notch at [notchPlacement] (the bubble sits
 * above the notch, centred); [showCloseButton] adds a close mark after the label.
 */
@Composable
fun BoxScope.HawkinsTooltip(label: String, notchPlacement: HawkinsTooltipNotchPlacement, showCloseButton: Boolean) {
    // Resolved once and used for both the bubble and the notch, so the two always match.
    val color = resolveColor(TooltipBackground)
    // The when must cover every placement, so a new enum constant needs a branch here before this
    // compiles.
    val alignment = when (notchPlacement) {
        HawkinsTooltipNotchPlacement.BottomCenter -> Alignment.BottomCenter
    }
    Column(modifier = Modifier.align(alignment), horizontalAlignment = Alignment.CenterHorizontally) {
        // background comes before padding, so the colour fills the padded area around the text.
        Box(modifier = Modifier.background(color, RoundedCornerShape(8.dp)).padding(horizontal = 12.dp, vertical = 8.dp)) {
            Row {
                HawkinsText(text = label, style = LabelTypography)
                // The close mark is a space and a multiplication sign in the label's style; it is
                // plain text with no click action.
                if (showCloseButton) HawkinsText(text = " \u00d7", style = LabelTypography)
            }
        }
        // For a 12×6 px canvas (1 px per dp), the path runs (0,0) to (12,0) to (6,6) and closes.
        // That gives a triangle with its point at the bottom middle.
        Canvas(modifier = Modifier.size(12.dp, 6.dp)) {
            drawPath(Path().apply { moveTo(0f, 0f); lineTo(size.width, 0f); lineTo(size.width / 2, size.height); close() }, color)
        }
    }
}
