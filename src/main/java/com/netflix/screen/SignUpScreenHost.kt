package com.netflix.screen

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The activity a sign-up screen shows in. */
class SignUpScreenHost private constructor(val activity: ComponentActivity) {
    companion object {
        fun create(activity: ComponentActivity): SignUpScreenHost = SignUpScreenHost(activity)
    }
}

/** A screen's frame in its host's window: [content] fills it, clear of the system bars and cutouts. */
@Composable
fun ScreenScaffold(host: SignUpScreenHost, content: @Composable () -> Unit) {
    Box(modifier = Modifier.fillMaxSize().windowInsetsPadding(WindowInsets.safeDrawing)) {
        content()
    }
}
