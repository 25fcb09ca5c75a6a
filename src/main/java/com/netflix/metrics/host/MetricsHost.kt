package com.netflix.metrics.host

import androidx.compose.runtime.Composable
import com.netflix.design.theme.HawkinsTheme

/** The SDK screens' theme ([HawkinsTheme]) around a screen's content. */
object MetricsHost {
    @Composable
    fun get(content: @Composable () -> Unit) = HawkinsTheme { content() }
}
