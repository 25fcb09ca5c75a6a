package com.netflix.hawkins.consumer.tokens.color

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.compose.resolveColor

// The colour names the welcome dialog (WelcomeUi) uses, on the tokens of WelcomeColors.kt.

/** The dialog's title: [TitleTextColor] in the current theme. */
val TitleText: Color
    @Composable @ReadOnlyComposable get() = resolveColor(ForegroundColor)

/** The dialog's message: [BodyTextColor] in the current theme. */
val BodyText: Color
    @Composable @ReadOnlyComposable get() = resolveColor(MutedForegroundColor)

/** The dialog's card ([DialogBackgroundColor]). */
val DialogBackground: ColorToken
    get() = SurfaceColor
