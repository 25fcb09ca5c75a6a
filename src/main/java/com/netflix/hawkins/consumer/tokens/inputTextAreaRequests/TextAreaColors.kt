package com.netflix.hawkins.consumer.tokens.inputTextAreaRequests

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.compose.resolveColor
import com.netflix.hawkins.consumer.tokens.palette.ForegroundPrimary
import com.netflix.hawkins.consumer.tokens.palette.ForegroundSecondary

/*
 * Colours of a text panel (a title over body text on a surface), in the current theme.
 */

val TitleTextColor: Color
    @Composable @ReadOnlyComposable get() = resolveColor(ForegroundPrimary)

val BodyTextColor: Color
    @Composable @ReadOnlyComposable get() = resolveColor(ForegroundSecondary)

val SurfaceColor: ColorToken
    get() = com.netflix.hawkins.consumer.tokens.color.SurfaceColor
