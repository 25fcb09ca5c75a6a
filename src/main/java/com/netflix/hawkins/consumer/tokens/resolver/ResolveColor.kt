package com.netflix.hawkins.consumer.tokens.resolver

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.color.ColorToken

/** The token's colour in the current theme ([com.netflix.hawkins.consumer.tokens.compose.resolveColor]). */
@Composable
@ReadOnlyComposable
fun resolveColor(token: ColorToken): Color = com.netflix.hawkins.consumer.tokens.compose.resolveColor(token)
