package com.netflix.hawkins.consumer.tokens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.compose.resolveColor as resolveTokenColor
import com.netflix.hawkins.consumer.tokens.sets.TokenSetRef

/** Resolves a colour token in the current theme (resolveColor, under the names the screens call). */
object BorderTokens {
    @Composable
    @ReadOnlyComposable
    fun resolve(token: ColorToken): Color = resolveTokenColor(token)

    @Composable
    @ReadOnlyComposable
    fun resolveColor(token: ColorToken): Color = resolveTokenColor(token)

    @Composable
    @ReadOnlyComposable
    fun colorOf(token: ColorToken): Color = resolveTokenColor(token)

    /** The reverse border colour of a token set, in the current theme. */
    @Composable
    @ReadOnlyComposable
    fun borderReverse(set: TokenSetRef): Color = resolveTokenColor(set.borderReverse)
}
