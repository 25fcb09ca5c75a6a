package com.netflix.hawkins.theme

import androidx.compose.runtime.Composable
import com.netflix.design.theme.AppTheme
import com.netflix.hawkins.consumer.tokens.ThemeTokens

/** The Hawkins theme ([AppTheme]) under the name the sign-up screen provides it by. */
object HawkinsTheme {
    @Composable
    fun Provide(content: @Composable (ThemeTokens) -> Unit) = AppTheme(content)
}
