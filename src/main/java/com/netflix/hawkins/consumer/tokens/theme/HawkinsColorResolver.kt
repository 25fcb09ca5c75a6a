/*
 * Wraps this package's resolveColor in an object, which the ColorResolver typealias also names, so
 * it can only run during composition.
 */
package com.netflix.hawkins.consumer.tokens.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.color.ColorToken

/** Resolves colour tokens in the current theme ([resolveColor]). */
object HawkinsColorResolver {
    @Composable
    @ReadOnlyComposable
    fun resolve(token: ColorToken): Color = resolveColor(token)
}
