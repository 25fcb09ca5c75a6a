package com.netflix.hawkins.consumer.tokens.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.color.ColorToken

/** This token's colour in the current theme ([resolveColor]). */
@Composable
@ReadOnlyComposable
fun ColorToken.toColor(): Color = resolveColor(this)
