package com.netflix.hawkins.consumer.tokens.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.color.ColorToken

/** The token's colour in the current theme ([resolveColor]), as the shimmer reads it. */
@Composable
@ReadOnlyComposable
fun ColorToken.toColor(): Color = resolveColor(this)
