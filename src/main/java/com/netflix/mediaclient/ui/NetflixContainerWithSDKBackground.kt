package com.netflix.mediaclient.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The full-screen dark background the SDK's Compose screens are drawn on. */
@Composable
fun NetflixContainerWithSDKBackground(content: @Composable () -> Unit) {
    Box(Modifier.fillMaxSize().background(Color(0xFF141414))) {
        content()
    }
}
