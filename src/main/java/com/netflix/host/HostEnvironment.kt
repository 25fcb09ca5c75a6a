package com.netflix.host

import androidx.compose.runtime.Composable
import com.netflix.activity.ActivityHost
import com.netflix.activity.ProvideActivityHost

/** The SDK screen's host activity ([ActivityHost]) under the blocked players screen's name. */
typealias HostEnvironment = ActivityHost

@Composable
fun ProvideHostEnvironment(host: HostEnvironment, content: @Composable () -> Unit) = ProvideActivityHost(host, content)
