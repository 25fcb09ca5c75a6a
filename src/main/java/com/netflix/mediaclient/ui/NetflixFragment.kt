package com.netflix.mediaclient.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

// Full-screen dark background drawn for an error state
internal val errorContent: @Composable BoxScope.(Throwable) -> Unit = {
    Box(Modifier.fillMaxSize().background(Color(0xFF191919)))
}

/** Base of the fragments shown by the SDK's NetflixActivity screens. */
abstract class NetflixFragment : androidx.fragment.app.Fragment()
