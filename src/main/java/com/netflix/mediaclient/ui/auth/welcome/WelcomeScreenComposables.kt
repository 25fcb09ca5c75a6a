/*
 * Holds composables for the welcome screen. The one here is a lambda scoped to a Box, and its
 * remembered flag starts false, so nothing is drawn until the launched effect sets it.
 */
package com.netflix.mediaclient.ui.auth.welcome

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.netflix.hawkins.consumer.component.loader.HawkinsLoader as LoadingIndicator
import kotlinx.coroutines.delay

// Shows a centered loading indicator once loadingIndicatorDelay has elapsed.
internal val delayedLoadingIndicator: @Composable BoxScope.() -> Unit = {
    var showIndicator by remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        // Keyed on Unit, this runs once per entry into composition, and leaving early cancels the
        // delay.
        delay(loadingIndicatorDelay)
        showIndicator = true
    }
    if (showIndicator) {
        // Calling align requires BoxScope, which is why the lambda has that receiver.
        LoadingIndicator(Modifier.align(Alignment.Center))
    }
}
