package com.netflix.ui.theme

import androidx.compose.runtime.Composable
import com.netflix.design.theme.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.ThemeTokens

/** [HawkinsTheme] under the name the sign-up info screen uses. */
@Composable
fun AppTheme(content: @Composable (ThemeTokens) -> Unit) = HawkinsTheme(content)
