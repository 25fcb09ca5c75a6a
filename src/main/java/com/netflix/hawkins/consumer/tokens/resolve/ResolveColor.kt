package com.netflix.hawkins.consumer.tokens.resolve

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.color.ColorToken

/** The token's colour in the current theme and colour mode ([com.netflix.hawkins.consumer.tokens.compose.resolveColor]). */
@Composable
@ReadOnlyComposable
fun resolveColor(token: ColorToken): Color = com.netflix.hawkins.consumer.tokens.compose.resolveColor(token)

/** This token's colour in the current theme. */
@androidx.compose.runtime.Composable
fun ColorToken.toColor(): Color = resolveColor(this)
