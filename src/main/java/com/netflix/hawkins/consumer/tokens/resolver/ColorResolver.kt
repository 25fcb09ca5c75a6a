package com.netflix.hawkins.consumer.tokens.resolver

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.compose.resolveColor

/** Resolves colour tokens in the current theme ([resolveColor]). */
object ColorResolver {
    @Composable
    @ReadOnlyComposable
    fun resolve(token: ColorToken): Color = resolveColor(token)
}

/** [ColorResolver] under the name the discovery page calls it by. */
typealias ColorTokenResolver = ColorResolver
