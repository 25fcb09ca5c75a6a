package com.netflix.scope

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/** The coroutine scope of an activity, handed to the composables it hosts. */
class ActivityScope private constructor(val scope: CoroutineScope) {
    companion object {
        fun of(activity: ComponentActivity): ActivityScope = ActivityScope(activity.lifecycleScope)
    }
}

/** The hosting activity's scope; null outside one. */
val LocalActivityScope = staticCompositionLocalOf<ActivityScope?> { null }

/** Gives [content] the activity's [scope]. */
@Composable
fun ProvideActivityScope(scope: ActivityScope, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalActivityScope provides scope, content = content)
}
