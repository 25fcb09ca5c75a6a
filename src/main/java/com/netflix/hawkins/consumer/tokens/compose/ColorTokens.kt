package com.netflix.hawkins.consumer.tokens.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.ColorMode

@Deprecated(
    "Please use the `composeColor()` composable function. " +
        "This non composable function will be removed as context params will be determined by the context.",
)
/**
 * Always reads the Base theme, whatever theme is current, and throws IllegalArgumentException when
 * Base or the token is missing.
 */
fun color(
    token: ColorToken,
    mode: ColorMode = ColorMode.Dark,
): Color {
    val colorToken = token.colors()[HawkinsTheme.Base]?.get(mode)

    if (colorToken != null) {
        return Color(
            red = colorToken.red,
            green = colorToken.green,
            blue = colorToken.blue,
            alpha = colorToken.alpha,
        )
    }

    throw IllegalArgumentException(
        "Could not find $token color values",
    )
}

@Composable
@ReadOnlyComposable
fun resolveColor(token: ColorToken): Color {
    val mode = LocalHawkinsThemeMode.current
    val theme = LocalHawkinsTheme.current
    val metrics = token.colors()

    // Falls back to the base theme only when the current theme has no color values at all
    val themeColors = metrics[theme] ?: metrics[HawkinsTheme.Base]
        ?: throw IllegalArgumentException("Could not find base color values")
    // A theme map that exists but lacks this mode throws below; Base is not checked mode by
    // mode.
    val colorToken = themeColors[mode]

    if (colorToken != null) {
        return Color(
            red = colorToken.red,
            green = colorToken.green,
            blue = colorToken.blue,
            alpha = colorToken.alpha,
        )
    }

    throw IllegalArgumentException(
        "Could not find $token color values",
    )
}

/** The colour of [token] in the current theme, as the social list items name it: [resolveColor]. */
@Composable
@ReadOnlyComposable
fun tokenColor(token: ColorToken): Color = resolveColor(token)
