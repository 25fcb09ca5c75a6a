package com.netflix.injection

import androidx.compose.runtime.Composable
import com.netflix.composehost.ComposeHost
import com.netflix.composehost.CompositionRoot

/** The host of an activity's Compose screens ([ComposeHost]), under the name the game detail page reads it by. */
typealias Injector = ComposeHost

/** [content] within the host ([CompositionRoot]). */
@Composable
fun Injector.inject(content: @Composable () -> Unit) = CompositionRoot(content)
