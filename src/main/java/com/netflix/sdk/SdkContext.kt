package com.netflix.sdk

import androidx.compose.runtime.Composable
import com.netflix.activity.ActivityHost
import com.netflix.activity.ProvideActivityHost

/** The SDK screen's host activity ([ActivityHost]) under the social screens' name. */
typealias SdkContext = ActivityHost

@Composable
fun ProvideSdkContext(sdk: SdkContext, content: @Composable () -> Unit) = ProvideActivityHost(sdk, content)
