package com.netflix.ui.scaffold

import androidx.compose.runtime.Composable
import com.netflix.design.theme.HawkinsTheme

/** The SDK screens' theme ([HawkinsTheme]) around a screen's content. */
@Composable
fun MetricScaffold(content: @Composable () -> Unit) = HawkinsTheme { content() }
