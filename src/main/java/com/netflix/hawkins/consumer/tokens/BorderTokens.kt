package com.netflix.hawkins.consumer.tokens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.compose.resolveColor

/** Resolves a colour token in the current theme (resolveColor, under the name WelcomeUi calls). */
object BorderTokens {
    @Composable
    @ReadOnlyComposable
    fun resolve(token: ColorToken): Color = resolveColor(token)
}
