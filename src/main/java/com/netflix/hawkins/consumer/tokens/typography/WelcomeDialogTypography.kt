package com.netflix.hawkins.consumer.tokens.typography

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle

// The type style names the welcome dialog (WelcomeUi) uses.

/** The dialog's title: [TitleTypography]. */
val TitleStyle: TextStyle
    @Composable @ReadOnlyComposable get() = TitleTypography

/** The dialog's message: [BodyTypography]. */
val BodyStyle: TextStyle
    @Composable @ReadOnlyComposable get() = BodyTypography
