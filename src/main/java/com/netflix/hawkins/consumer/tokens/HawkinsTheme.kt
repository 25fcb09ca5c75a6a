package com.netflix.hawkins.consumer.tokens

import androidx.compose.ui.graphics.Color

/**
 * Represents the different styling themes available in the Hawkins Design System.
 */
enum class HawkinsTheme {
    /**
     * Entry order sets ordinal and compareTo results, and each name is what valueOf matches.
     * Reordering or renaming entries changes both.
     */
    Base,
    Eclipse,
    /**
     * The semicolon closing the entry list is required in Kotlin because the enum body goes on to
     * declare the nested Button class. That class is static-like and shared, so no entry carries
     * its own Button values.
     */
    Debug;

    /**
     * Design tokens of the button component: its colors, dimensions and typographies.
     */
    data class Button(
        val colors: Colors,
        val dimensions: ButtonDimensions,
        val typographies: ButtonTypographies
    ) {

        /**
         * Color tokens of the button for its default, disabled, pressed and ripple states.
         */
        data class Colors(
            val borderSupplemental: Color,
            val borderSupplementalDisabled: Color,
            val borderSupplementalPressed: Color,
            val foregroundBrand: Color,
            val foregroundBrandDisabled: Color,
            val foregroundPrimary: Color,
            val foregroundPrimaryDisabled: Color,
            val foregroundSecondary: Color,
            val foregroundSecondaryDisabled: Color,
            val foregroundSupplemental: Color,
            val foregroundSupplementalDisabled: Color,
            val foregroundTertiary: Color,
            val foregroundTertiaryDisabled: Color,
            val surfaceBrand: Color,
            val surfaceBrandDisabled: Color,
            val surfaceBrandPressed: Color,
            val surfaceBrandRipple: Color,
            val surfacePrimary: Color,
            val surfacePrimaryDisabled: Color,
            val surfacePrimaryPressed: Color,
            val surfacePrimaryRipple: Color,
            val surfaceSecondary: Color,
            val surfaceSecondaryDisabled: Color,
            val surfaceSecondaryPressed: Color,
            val surfaceSecondaryRipple: Color,
            val surfaceSupplemental: Color,
            val surfaceSupplementalDisabled: Color,
            val surfaceSupplementalPressed: Color,
            val surfaceSupplementalRipple: Color,
            val surfaceTertiary: Color,
            val surfaceTertiaryPressed: Color,
            val surfaceTertiaryRipple: Color
        )
    }
}
