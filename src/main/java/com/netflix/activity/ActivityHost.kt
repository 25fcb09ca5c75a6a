/*
 * Lets Compose content reach the activity that hosts it: a screen wraps its Activity in an
 * ActivityHost and passes it to ProvideActivityHost, and composables inside read it from
 * LocalActivityHost, which gives null outside that scope.
 */
package com.netflix.activity

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf

/** The activity that hosts a screen's Compose content. */
class ActivityHost private constructor(val activity: Activity) {
    /**
     * from, create and fromActivity each build a new wrapper around the same activity, and no
     * instance is cached.
     */
    companion object {
        fun from(activity: Activity): ActivityHost = ActivityHost(activity)

        fun create(activity: Activity): ActivityHost = from(activity)

        fun fromActivity(activity: Activity): ActivityHost = from(activity)
    }
}

/** The host of the content being composed; null outside [ProvideActivityHost]. */
val LocalActivityHost = staticCompositionLocalOf<ActivityHost?> { null }

@Composable
fun ProvideActivityHost(host: ActivityHost, content: @Composable () -> Unit) =
    CompositionLocalProvider(LocalActivityHost provides host, content = content)

/**
 * This alias and its provider are ActivityHost and ProvideActivityHost under other names.
 */
typealias CurrentActivityResolver = ActivityHost

@Composable
fun ProvideCurrentActivityResolver(resolver: CurrentActivityResolver, content: @Composable () -> Unit) =
    ProvideActivityHost(resolver, content)
