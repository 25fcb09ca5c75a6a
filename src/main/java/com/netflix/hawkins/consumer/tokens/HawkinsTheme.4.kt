package com.netflix.hawkins.consumer.tokens

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

// Theme variants, with the checkbox tokens grouped into colors, dimensions and typographies.
enum class HawkinsTheme {
    Base,
    Eclipse,
    /**
     * The semicolon after the last constant is required because the enum body goes on to declare a
     * nested class.
     */
    Debug;

    /**
     * Nested rather than inner, so it is not bound to any theme constant. As a data class, token
     * sets with equal fields compare equal.
     */
    data class Checkbox(
            val colors: Colors,
            val dimensions: Dimensions,
            val typographies: Typographies,
        ) {
        data class Colors(
            val border: Color,
            val borderDisabled: Color,
            val borderError: Color,
            val foreground: Color,
            val foregroundDescription: Color,
            val foregroundDescriptionDisabled: Color,
            val foregroundLabel: Color,
            val foregroundLabelDisabled: Color,
            val foregroundMessageError: Color,
            val surface: Color,
            val surfaceRipple: Color,
            val surfaceSelected: Color,
            val surfaceSelectedDisabled: Color,
        )

        data class Dimensions(
            val borderRadius: Dp,
            val borderWidth: Dp,
            val spaceBetweenText: Dp,
            val spaceBetweenValidationIconMessage: Dp,
            val spaceTextTop: Dp,
        )

        data class Typographies(
            val textLabel: TextStyle,
            val textMessage: TextStyle,
        )
    }
}
