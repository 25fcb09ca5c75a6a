package com.netflix.hawkins.consumer.tokens

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/**
 * Entry order sets ordinal and the order of values(), so inserting or reordering entries changes
 * both.
 */
enum class HawkinsTheme {

    Base,

    Eclipse,

    Debug;

    class Tokens(
        private val colors: Colors,
        private val dimensions: Dimensions,
        private val typographies: Typographies,
    ) {

        data class Dimensions(
            val borderRadius: Dp,
            val borderWidth: Dp,
            val spaceBetweenIconText: Dp,
            val spaceBottom: Dp,
            val spaceBottomLarge: Dp,
            val spaceBottomSmall: Dp,
            val spaceHorizontal: Dp,
            val spaceHorizontalLarge: Dp,
            val spaceHorizontalSmall: Dp,
            val spaceTop: Dp,
            val spaceTopLarge: Dp,
            val spaceTopSmall: Dp,
        )

        data class Typographies(
            val text: TextStyle,
            val textLarge: TextStyle,
            val textSmall: TextStyle,
        )
    }

    /**
     * As a data class, two instances with equal colors, dimensions and typographies compare equal
     * and hash alike.
     */
    data class ButtonCountdown(
        val colors: Colors,
        val dimensions: Dimensions,
        val typographies: Typographies,
    ) {

        /**
         * Only the surface fill and track have pressed variants; the foreground colors have none.
         */
        data class Colors(
            val foregroundFill: Color,
            val foregroundTrack: Color,
            val surfaceFill: Color,
            val surfaceFillPressed: Color,
            val surfaceRipple: Color,
            val surfaceTrack: Color,
            val surfaceTrackPressed: Color,
        )

        /**
         * Unlike Tokens.Dimensions, this set has no borderWidth.
         */
        data class Dimensions(
            val borderRadius: Dp,
            val spaceBetweenIconText: Dp,
            val spaceBottom: Dp,
            val spaceBottomLarge: Dp,
            val spaceBottomSmall: Dp,
            val spaceHorizontal: Dp,
            val spaceHorizontalLarge: Dp,
            val spaceHorizontalSmall: Dp,
            val spaceTop: Dp,
            val spaceTopLarge: Dp,
            val spaceTopSmall: Dp,
        )

        data class Typographies(
            val text: TextStyle,
            val textLarge: TextStyle,
            val textSmall: TextStyle,
        )
    }
}
