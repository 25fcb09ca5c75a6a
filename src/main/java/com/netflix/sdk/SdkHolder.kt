package com.netflix.sdk

import androidx.compose.runtime.Composable
import com.netflix.activity.ActivityHost
import com.netflix.activity.ProvideActivityHost

/** The SDK screen's host activity ([ActivityHost]) under the moderation screen's name. */
typealias SdkHolder = ActivityHost

/** Composes [content] with [sdkHolder] as its host activity. */
@Composable
fun SdkRoot(sdkHolder: SdkHolder, content: @Composable () -> Unit) = ProvideActivityHost(sdkHolder, content)
