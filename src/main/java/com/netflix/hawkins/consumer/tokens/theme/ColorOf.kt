package com.netflix.hawkins.consumer.tokens.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.color.ColorToken

/** The token's colour in the current theme (the same as [resolveColor]). */
@Composable
@ReadOnlyComposable
fun colorOf(token: ColorToken): Color = resolveColor(token)
