package com.netflix.hawkins.consumer.tokens.typography

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle

/** Descriptions (the welcome screen's message): the body style. */
val DescriptionTypography: TextStyle
    @Composable @ReadOnlyComposable get() = BodyTypography
