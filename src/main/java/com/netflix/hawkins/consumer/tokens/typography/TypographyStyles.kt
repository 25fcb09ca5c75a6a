package com.netflix.hawkins.consumer.tokens.typography

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import com.netflix.hawkins.consumer.tokens.compose.resolveTypography

// The type styles the screens name, resolved against the current theme.

/** Titles: medium 20. */
val TitleTypography: TextStyle
    @Composable @ReadOnlyComposable get() = resolveTypography(FunctionalMedium20Typography)

/** Labels: medium 14. */
val LabelTypography: TextStyle
    @Composable @ReadOnlyComposable get() = resolveTypography(FunctionalMedium14Typography)

/** Captions: regular 12. */
val CaptionTypography: TextStyle
    @Composable @ReadOnlyComposable get() = resolveTypography(ComponentRegular12Typography)

/** Body text: regular 14. */
val BodyTypography: TextStyle
    @Composable @ReadOnlyComposable get() = resolveTypography(FunctionalRegular14Typography)

/** Headlines: medium 24. */
val HeadlineTypography: TextStyle
    @Composable @ReadOnlyComposable get() = resolveTypography(FunctionalMedium24Typography)

/** A pin code's helper and validation text: the pin code message style. */
val HelperText: TextStyle
    @Composable @ReadOnlyComposable get() = resolveTypography(InputPinCodeTextMessage)
