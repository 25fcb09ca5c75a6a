/*
 * Draws a check icon that fades in and out with visible. It calls onFinished from inside the
 * animated content.
 */
package com.netflix.mediaclient.ui.common.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A tick that fades in while [visible]; [onFinished] is called once it has been shown. */
@Composable
fun AnimatedSuccess(
    modifier: Modifier = Modifier,
    visible: Boolean,
    onFinished: (() -> Unit)? = null,
) {
    // The content leaves composition once the fade-out completes.
    AnimatedVisibility(visible = visible, modifier = modifier, enter = fadeIn(), exit = fadeOut()) {
        Icon(imageVector = Icons.Filled.Check, contentDescription = null, modifier = Modifier.size(24.dp))
        // LaunchedEffect(Unit) runs when the content enters composition, which is at the start of
        // the fade-in. It runs again each time visible turns true after a completed exit. A null
        // onFinished does nothing.
        LaunchedEffect(Unit) { onFinished?.invoke() }
    }
}
