package com.netflix.hawkins.internal

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.compose.LocalHawkinsTheme
import com.netflix.hawkins.consumer.tokens.compose.resolveColor
import com.netflix.hawkins.consumer.tokens.debug.DebugBorderColor

/**
 * A modifier that draws a border around the component when the Hawkins theme is [HawkinsTheme.Debug].
 */
@Composable
fun Modifier.hawkinsModifier(): Modifier {
    // Outside the Debug theme the modifier is returned unchanged, so nothing extra is drawn.
    return when {
        LocalHawkinsTheme.current == HawkinsTheme.Debug -> {
            // The color is resolved here because the draw lambda is not composable and cannot read
            // tokens.
            val borderColor = resolveColor(DebugBorderColor)
            drawWithContent { drawDebugBorder(borderColor) }
        }
        else -> this
    }
}

/**
 * Content is drawn first so the border paints on top of it.
 */
private fun ContentDrawScope.drawDebugBorder(borderColor: Color) {
    // Draw the component.
    drawContent()

    // Draw a border around the component.
    val strokeWidth = Dp(2f).toPx()
    // A stroke straddles its rect edge; e.g. 4px stroke, 100x50 box: topLeft (2,2), size 96x46.
    drawRect(
        color = borderColor,
        topLeft = Offset(strokeWidth / 2, strokeWidth / 2), // Keep the line within bound
        size = size.copy(width = size.width - strokeWidth, height = size.height - strokeWidth),
        style = Stroke(width = strokeWidth)
    )
}
