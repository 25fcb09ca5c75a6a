/*
 * Resolves a sheet's secondary text colour from the palette's ForegroundSecondary token; the
 * composable getter reads the current theme on each access, inside composition only.
 */
package com.netflix.hawkins.consumer.tokens.inputTextAreaRequests

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.compose.resolveColor
import com.netflix.hawkins.consumer.tokens.palette.ForegroundSecondary

/** A sheet's secondary text, in the current theme. */
val TextSecondary: Color
    @Composable @ReadOnlyComposable get() = resolveColor(ForegroundSecondary)
