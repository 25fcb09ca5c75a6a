package com.netflix.hawkins.consumer.tokens.color

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.compose.resolveColor
import com.netflix.hawkins.consumer.tokens.core.HawkinsColor

/* Colours of the social sheets' text, in the current theme. */
val SupplementalTextColor: Color
    @Composable @ReadOnlyComposable get() = resolveColor(MutedForegroundColor)

/** A sheet's title. */
val HawkinsColor.PrimaryText: Color
    @Composable @ReadOnlyComposable get() = resolveColor(ForegroundColor)
