package com.netflix.mediaclient.ui.common.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.SuccessColor
import com.netflix.mediaclient.ui.compose.contrib.modifier.shimmerBrush as contribShimmerBrush

// The status shapes of the game menu (a player's presence dot and ring) and the shared helpers the
// menu, discovery and depp screens reach under this package.

/** A filled dot of [color], its size from [modifier], drawn [offsetX]/[offsetY] pixels away from where it is laid out. */
@Composable
fun Circle(color: Color, modifier: Modifier = Modifier, offsetX: Float = 0f, offsetY: Float = 0f) {
    Box(modifier.offset { IntOffset(offsetX.toInt(), offsetY.toInt()) }.background(color, CircleShape))
}

/** A circle's outline of [color], [strokeWidth] thick, its size from [modifier]. */
@Composable
fun Ring(color: Color, strokeWidth: Dp, modifier: Modifier = Modifier) {
    Box(modifier.border(strokeWidth, color, CircleShape))
}

/** The colour of the dot beside a count of players waiting (pending invitations): the status green. */
val StatusDot: ColorToken = SuccessColor

/** The height from which the settings sheet lays out its scrolling list rather than the compact one. */
private val height_settings_threshold: Dp = 480.dp

/** Whether [scope] is taller than the settings sheet's threshold. */
fun overHeightThreshold(scope: BoxWithConstraintsScope): Boolean = scope.maxHeight > height_settings_threshold

/** The loading shimmer ([com.netflix.mediaclient.ui.compose.contrib.modifier.shimmerBrush]) with its defaults. */
@Composable
fun Modifier.shimmerBrush(): Modifier = contribShimmerBrush()
