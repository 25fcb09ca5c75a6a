package com.netflix.metrics

import androidx.compose.runtime.Composable
import com.netflix.activity.ActivityHost
import com.netflix.activity.ProvideActivityHost

/** The screen's host activity ([ActivityHost]) under the welcome and transfer screens' name. */
typealias MetricSet = ActivityHost

/** Provides this host to [content] ([ProvideActivityHost]). */
@Composable
fun MetricSet.MetricHost(content: @Composable () -> Unit) = ProvideActivityHost(this, content)
