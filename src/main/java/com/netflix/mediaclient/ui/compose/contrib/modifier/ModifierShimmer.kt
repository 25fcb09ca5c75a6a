package com.netflix.mediaclient.ui.compose.contrib.modifier

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.color.ContentDisplayPrimary
import com.netflix.hawkins.consumer.tokens.compose.toColor

/**
 * The usage of the [Modifier.shimmerBrush] modifier on Compose is intended for display while the other content is still loading.
 *
 * @param color The color of the brush.
 * @param widthOfShadowBrush A configurable width of the shadowBrush.
 * @param angleOfAxisY The y coordinate of the gradient end point.
 * @param durationMillis The duration of basic tween animation.
 * @return modified [Modifier] with applied brush.
 * */

@Composable
fun Modifier.shimmerBrush(
    widthOfShadowBrush : Int = 250,
    angleOfAxisY : Float = 270f,
    durationMillis: Int = 1500,
    color: Color = ContentDisplayPrimary.toColor(),
) : Modifier {
    // Keyed on color, so the five-stop list is rebuilt only when the color changes. Alphas rise to
    // 0.4 at the center and fall back evenly, giving a bright band with faint edges.
    val colors = remember (color) {listOf(
        color.copy(alpha = 0.2f),
        color.copy(alpha = 0.3f),
        color.copy(alpha = 0.4f),
        color.copy(alpha = 0.3f),
        color.copy(alpha = 0.2f)
    ) }

    val transition = rememberInfiniteTransition(label = "Shimmer transition")
    // Sweeps from 0 to durationMillis + widthOfShadowBrush, so the band's trailing edge also
    // travels the full distance. With defaults, 0 to 1750 runs over 1500 ms, each cycle starts
    // after a 400 ms pause, then it restarts at 0.
    val translateAnimation = transition.animateFloat(
        initialValue = 0f,
        targetValue = (durationMillis + widthOfShadowBrush).toFloat(),
        animationSpec = infiniteRepeatable(animation = tween(
            durationMillis = durationMillis,
            delayMillis = 400,
            easing = LinearEasing
        ),
            repeatMode = RepeatMode.Restart
        ), label = "Shimmer loading animation")

    // The gradient runs from x = value - widthOfShadowBrush to x = value and from y = 0 to y =
    // angleOfAxisY, so the band is slanted. At value 0 with defaults it spans x -250 to 0.
    return this
        .background(
            brush = Brush.linearGradient(
                colors = colors,
                start = Offset(translateAnimation.value - widthOfShadowBrush, 0f),
                end = Offset(translateAnimation.value, angleOfAxisY)
            )
        )
        // The content itself is not drawn; only the shimmer background is shown.
        .drawWithContent {
        }
}
