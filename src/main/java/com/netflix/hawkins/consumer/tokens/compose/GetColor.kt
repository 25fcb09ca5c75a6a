package com.netflix.hawkins.consumer.tokens.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.color.ColorToken

/** [resolveColor] under the name the screens call it by. */
@Composable
@ReadOnlyComposable
fun getColor(token: ColorToken): Color = resolveColor(token)
