package com.netflix.hawkins.consumer.tokens.color

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.compose.resolveColor

/** A text's colour of [rank] in the current theme: the foreground, or its muted form. */
@Composable
@ReadOnlyComposable
fun textColor(rank: com.netflix.hawkins.consumer.tokens.values.ColorToken): Color = resolveColor(
    if (rank == com.netflix.hawkins.consumer.tokens.values.ColorToken.Primary) ForegroundColor else MutedForegroundColor,
)
