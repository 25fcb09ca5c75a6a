package com.netflix.mediaclient.ui.common.compose

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned

/**
 * Fades the content out towards its top and bottom edges: [top] and [bottom] are the fractions of
 * the height over which the content goes from transparent to opaque (0 = no fade).
 */
fun Modifier.verticalFadingEdge(top: Float, bottom: Float): Modifier =
    graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
        .drawWithContent {
            drawContent()
            drawRect(
                brush = Brush.verticalGradient(*fadeStops(top, bottom)),
                blendMode = BlendMode.DstIn,
            )
        }

/** Like [verticalFadingEdge], towards the left ([start]) and right ([end]) edges. */
fun Modifier.horizontalFadingEdge(start: Float, end: Float): Modifier =
    graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
        .drawWithContent {
            drawContent()
            drawRect(
                brush = Brush.horizontalGradient(*fadeStops(start, end)),
                blendMode = BlendMode.DstIn,
            )
        }

private fun fadeStops(first: Float, last: Float): Array<Pair<Float, Color>> =
    arrayOf(
        0f to (if (first > 0f) Color.Transparent else Color.Black),
        first.coerceIn(0f, 1f) to Color.Black,
        (1f - last).coerceIn(0f, 1f) to Color.Black,
        1f to (if (last > 0f) Color.Transparent else Color.Black),
    )

/** Calls [onImpression] once, the first time the content is laid out on screen. */
fun Modifier.impression(onImpression: () -> Unit): Modifier =
    composed {
        var seen by remember { mutableStateOf(false) }
        var laidOut by remember { mutableStateOf(false) }
        LaunchedEffect(laidOut) {
            if (laidOut && !seen) {
                seen = true
                onImpression()
            }
        }
        onGloballyPositioned { if (it.isAttached && it.size.width > 0 && it.size.height > 0) laidOut = true }
    }
