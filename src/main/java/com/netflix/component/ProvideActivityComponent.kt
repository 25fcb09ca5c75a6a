package com.netflix.component

import androidx.compose.runtime.Composable
import com.netflix.activity.ProvideActivityHost

/** Provides [component] to a screen's content ([ProvideActivityHost]). */
@Composable
fun ProvideActivityComponent(component: ActivityComponent, content: @Composable () -> Unit) = ProvideActivityHost(component, content)
