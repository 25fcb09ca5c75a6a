/*
 * Shows a full-size loading area with a 56 dp standard spinner, drawn with a 2 dp stroke, at its
 * center.
 */
package com.netflix.mediaclient.ui.common.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.progress.ProgressSpinner
import com.netflix.hawkins.consumer.component.progress.SpinnerVariant

@Composable
fun LoadingScreen(modifier: Modifier = Modifier) {
    // fillMaxSize comes after the caller's modifier, so the box fills whatever space that modifier
    // leaves.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The spinner's own align(Center) overrides the box's TopStart alignment.
        ProgressSpinner(
            Modifier
                .size(56.dp)
                .align(Alignment.Center),
            variant = SpinnerVariant.Standard,
            strokeWidth = 2.dp
        )
    }
}
