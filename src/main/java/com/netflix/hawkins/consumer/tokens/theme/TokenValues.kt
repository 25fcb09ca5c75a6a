package com.netflix.hawkins.consumer.tokens.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.color.ColorToken

/** The token's colour in the current theme, as the menu's profile card reads it. */
val ColorToken.value: Color
    @Composable @ReadOnlyComposable get() = resolveColor(this)

/** The token's colour in the current theme. */
@Composable
@ReadOnlyComposable
fun ColorToken.toColor(): Color = resolveColor(this)

/** The current theme (colour mode), as the sheet's buttons default to it. */
val LocalHawkinsTheme: androidx.compose.runtime.ProvidableCompositionLocal<com.netflix.hawkins.consumer.tokens.Theme>
    get() = LocalTheme

/** The token's colour in the given theme's colours (a preview's background). */
@Composable
@ReadOnlyComposable
fun colorFor(token: ColorToken, colors: com.netflix.hawkins.consumer.component.theme.ThemeColors): Color =
    com.netflix.hawkins.consumer.tokens.compose.color(token, colors.mode)

/** [HawkinsColorResolver] under the name the badges call it by. */
typealias ColorResolver = HawkinsColorResolver

/** The token's colour in the given theme's colours. */
fun ColorToken.toColor(colors: com.netflix.hawkins.consumer.component.theme.ThemeColors): Color =
    com.netflix.hawkins.consumer.tokens.compose.color(this, colors.mode)
