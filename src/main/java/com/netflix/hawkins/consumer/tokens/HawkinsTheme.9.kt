package com.netflix.hawkins.consumer.tokens

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/**
 * The constants carry no token values. The nested classes are plain nested types, not inner ones,
 * so an instance of any of them is not tied to Base, Eclipse or Debug.
 */
enum class HawkinsTheme {
    Base,
    Eclipse,
    Debug;

    /**
     * Being data classes, two token sets with equal fields compare equal, and copy() can replace a
     * single value.
     */
    data class Loader(
        val colors: Colors
    ) {
        data class Colors(
            val surfaceAndroid: Color,
            val surfaceAndroidBrand: Color
        )
    }

    data class TextLink(
        val colors: Colors,
        val typographies: Typographies
    ) {
        data class Colors(
            val foregroundPrimary: Color,
            val foregroundPrimaryDisabled: Color,
            val foregroundPrimaryPressed: Color,
            val foregroundSecondary: Color,
            val foregroundSecondaryDisabled: Color,
            val foregroundSecondaryPressed: Color
        )

        /**
         * Pressed text has its own full TextStyle, not just a separate color.
         */
        data class Typographies(
            val text: TextStyle,
            val textPressed: TextStyle
        )
    }

    data class InputTextArea(
        val colors: Colors,
        val dimensions: Dimensions,
        val typographies: Typographies
    ) {

        data class Colors(
            val border: Color,
            val borderDisabled: Color,
            val borderError: Color,
            val borderFocused: Color,
            val borderSuccess: Color,
            val borderWarning: Color,
            val foregroundDescription: Color,
            val foregroundFilled: Color,
            val foregroundFilledDisabled: Color,
            val foregroundLabel: Color,
            val foregroundLabelDisabled: Color,
            val foregroundMessageChecking: Color,
            val foregroundMessageError: Color,
            val foregroundMessageSuccess: Color,
            val foregroundMessageWarning: Color,
            val surface: Color,
            val surfaceDisabled: Color
        )

        /**
         * Every size is in Dp, so it stays density-independent until it is turned into pixels.
         */
        data class Dimensions(
            val borderRadius: Dp,
            val borderWidth: Dp,
            val spaceBetweenIconText: Dp,
            val spaceBetweenValidationIconMessage: Dp,
            val spaceDescriptionTop: Dp,
            val spaceHorizontal: Dp,
            val spaceValidationIconVertical: Dp,
            val spaceValidationTop: Dp,
            val spaceVertical: Dp,
            val spaceVerticalFilled: Dp
        )

        data class Typographies(
            val textFilled: TextStyle,
            val textLabel: TextStyle,
            val textLabelFilled: TextStyle,
            val textMessage: TextStyle
        )
    }
}
