package com.netflix.theme

import android.app.Activity
import androidx.compose.runtime.Composable
import com.netflix.activity.ActivityHost
import com.netflix.activity.ProvideActivityHost

/** The theme set of an activity's Compose content: its activity host. */
class ThemeSet private constructor(val host: ActivityHost) {
    companion object {
        fun pickNetflixSet(activity: Activity): ThemeSet = ThemeSet(ActivityHost.from(activity))
    }
}

/** Provides a [ThemeSet] (its activity host) to the content. */
object ThemeSetProvider {
    @Composable
    fun Provide(set: ThemeSet, content: @Composable () -> Unit) = ProvideActivityHost(set.host, content)
}
