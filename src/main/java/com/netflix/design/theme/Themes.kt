package com.netflix.design.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.ThemeTokens
import com.netflix.hawkins.consumer.tokens.compose.LocalHawkinsTheme
import com.netflix.hawkins.consumer.tokens.compose.LocalHawkinsThemeMode

/**
 * The SDK screens' theme: the Hawkins tokens resolve against the current Hawkins theme in the
 * dark colour mode; [content] is given that theme.
 */
@Composable
fun HawkinsTheme(content: @Composable (ThemeTokens) -> Unit) {
    val tokens = ThemeTokens(LocalHawkinsTheme.current, ColorMode.Dark)
    CompositionLocalProvider(LocalHawkinsThemeMode provides tokens.colorMode) {
        content(tokens)
    }
}

/** [HawkinsTheme] under the name the app's screens use. */
@Composable
fun AppTheme(content: @Composable (ThemeTokens) -> Unit) = HawkinsTheme(content)

/** [HawkinsTheme] under the name the sign-in dialogs use. */
@Composable
fun DesignTokensTheme(content: @Composable (ThemeTokens) -> Unit) = HawkinsTheme(content)
