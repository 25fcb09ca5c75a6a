package com.netflix.component

import androidx.compose.runtime.Composable
import com.netflix.activity.ActivityHost
import com.netflix.activity.ProvideActivityHost

/** The screen's host activity ([ActivityHost]) under the account transfer screen's name. */
typealias ActivityComponent = ActivityHost

/** Provides a host to a screen's content ([ProvideActivityHost]). */
object ComponentRenderer {
    @Composable
    fun render(component: ActivityComponent, content: @Composable () -> Unit) = ProvideActivityHost(component, content)
}
