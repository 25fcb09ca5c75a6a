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

/** A line of secondary text, such as a player's handle. */
val TextColorToken: ColorToken
    get() = com.netflix.hawkins.consumer.tokens.color.MutedForegroundColor

/** A title's colour, as the discovery billboard names it. */
val com.netflix.hawkins.consumer.tokens.HawkinsToken.Color.TitleText: ColorToken
    get() = com.netflix.hawkins.consumer.tokens.color.ForegroundColor

/** The primary and secondary text colours, as the game detail billboard names them. */
val com.netflix.hawkins.consumer.tokens.HawkinsToken.TextColor.textPrimary: Color
    @Composable @ReadOnlyComposable get() = resolveColor(ForegroundPrimary)

val com.netflix.hawkins.consumer.tokens.HawkinsToken.TextColor.textSecondary: Color
    @Composable @ReadOnlyComposable get() = resolveColor(ForegroundSecondary)
