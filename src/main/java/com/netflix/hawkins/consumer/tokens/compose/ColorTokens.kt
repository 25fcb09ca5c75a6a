package com.netflix.hawkins.consumer.tokens.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.ColorToken
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.TokenMetrics

@Deprecated(
    "Please use the `composeColor()` composable function. " +
        "This non composable function will be removed as context params will be determined by the context.",
)
/**
 * Always reads the Base theme, whatever theme is current, and throws IllegalArgumentException when
 * Base or the token is missing.
 */
fun TokenMetrics.Scope.color(
    token: ColorToken,
): Color {
    val colorToken = metrics[HawkinsTheme.Base]?.get(token)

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
fun TokenMetrics.Scope.composeColor(): Color {
    val token = LocalColorToken.current
    val theme = LocalHawkinsTheme.current

    // Falls back to the base theme only when the current theme has no color values at all
    val themeColors = metrics[theme] ?: metrics[HawkinsTheme.Base]
        ?: throw IllegalArgumentException("Could not find base color values")
    // A theme map that exists but lacks this token throws below; Base is not checked token by
    // token.
    val colorToken = themeColors[token]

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
