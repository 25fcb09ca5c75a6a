/*
 * Wraps one of three input theme variants (plain input, phone number input, text area) and turns
 * each into the same two shapes, a color set and a spacing set, so drawing code can read colors
 * and sizes without knowing which variant it holds. A caller builds one of the three subclasses
 * around the matching HawkinsTheme value, then reads colors during composition and dimensions
 * anywhere. Each read picks a branch by subclass and builds a new data object from the wrapped
 * theme; nothing is cached or shared between reads. Most values pass straight through from the
 * theme, but a few colors come from shared color tokens instead.
 */
package com.netflix.hawkins.consumer.component.input

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.InputBorderDisabled
import com.netflix.hawkins.consumer.tokens.color.InputForegroundFilledDisabled
import com.netflix.hawkins.consumer.tokens.color.InputForegroundLabelDisabled
import com.netflix.hawkins.consumer.tokens.color.InputForegroundMessageChecking
import com.netflix.hawkins.consumer.tokens.compose.resolveColor

/**
 * Sealed, so the when expressions in both getters must cover every subclass; adding a fourth
 * variant fails to compile until colors and dimensions each gain a branch for it.
 */
internal sealed class InternalHawkinsInputTheme {
    /**
     * The variant-neutral color set: border colors for the plain, error, warning, success, focused
     * and disabled cases, label and message foregrounds, filled-text foregrounds and the surface.
     * As a data class it compares by value, so two reads built from equal colors are equal even
     * though each read makes a new object.
     */
    internal data class InternalInputColors(
        val border: Color,
        val borderError: Color,
        val borderWarning: Color,
        val borderSuccess: Color,
        val borderFocused: Color,
        val borderDisabled: Color,
        val foregroundLabel: Color,
        val foregroundMessageChecking: Color,
        val foregroundMessageError: Color,
        val foregroundMessageWarning: Color,
        val foregroundMessageSuccess: Color,
        val foregroundLabelDisabled: Color,
        val foregroundFilled: Color,
        val foregroundFilledDisabled: Color,
        val surface: Color,
    )

    /**
     * The variant-neutral spacing set. The last four fields default to 0.dp, so a variant whose
     * theme has no such value leaves it at zero rather than failing. For example, InputTextArea
     * sets none of the four, so its spaceVerticalSmall, spaceHorizontalSmall,
     * spaceVerticalFilledSmall and spaceBetweenRegion all read 0.dp. Input leaves only
     * spaceBetweenRegion at 0.dp. InputPhoneNumber sets all thirteen.
     */
    internal data class InternalInputDimensions(
        val borderRadius: Dp,
        val borderWidth: Dp,
        val spaceValidationTop: Dp,
        val spaceBetweenValidationIconMessage: Dp,
        val spaceValidationIconVertical: Dp,
        val spaceBetweenIconText: Dp,
        val spaceVertical: Dp,
        val spaceHorizontal: Dp,
        val spaceVerticalFilled: Dp,
        val spaceVerticalSmall: Dp = 0.dp,
        val spaceHorizontalSmall: Dp = 0.dp,
        val spaceVerticalFilledSmall: Dp = 0.dp,
        val spaceBetweenRegion: Dp = 0.dp,
    )

    /**
     * Copies each color from the wrapped theme's colors, with two sets of exceptions.
     * InputPhoneNumber takes foregroundMessageChecking from the InputForegroundMessageChecking
     * token. InputTextArea takes borderDisabled, foregroundLabelDisabled and
     * foregroundFilledDisabled from their tokens. For those fields, changing the value in that
     * variant's theme has no effect on what is drawn.
     */
    internal val colors: InternalInputColors
        /**
         * The getter is composable, so colors can only be read from inside a composable function;
         * dimensions below has no such mark and can be read from anywhere.
         */
        @Composable
        get() = when (this) {
            is Input -> InternalInputColors(
                border = theme.colors.border,
                borderError = theme.colors.borderError,
                borderWarning = theme.colors.borderWarning,
                borderSuccess = theme.colors.borderSuccess,
                borderFocused = theme.colors.borderFocused,
                borderDisabled = theme.colors.borderDisabled,
                foregroundLabel = theme.colors.foregroundLabel,
                foregroundMessageChecking = theme.colors.foregroundMessageChecking,
                foregroundMessageError = theme.colors.foregroundMessageError,
                foregroundMessageWarning = theme.colors.foregroundMessageWarning,
                foregroundMessageSuccess = theme.colors.foregroundMessageSuccess,
                foregroundLabelDisabled = theme.colors.foregroundLabelDisabled,
                foregroundFilled = theme.colors.foregroundFilled,
                foregroundFilledDisabled = theme.colors.foregroundFilledDisabled,
                surface = theme.colors.surface,
            )

            is InputPhoneNumber -> InternalInputColors(
                border = theme.colors.border,
                borderError = theme.colors.borderError,
                borderWarning = theme.colors.borderWarning,
                borderSuccess = theme.colors.borderSuccess,
                borderFocused = theme.colors.borderFocused,
                borderDisabled = theme.colors.borderDisabled,
                foregroundLabel = theme.colors.foregroundLabel,
                // Resolved from the shared tokens instead of the theme.
                foregroundMessageChecking = resolveColor(InputForegroundMessageChecking),
                foregroundMessageError = theme.colors.foregroundMessageError,
                foregroundMessageWarning = theme.colors.foregroundMessageWarning,
                foregroundMessageSuccess = theme.colors.foregroundMessageSuccess,
                foregroundLabelDisabled = theme.colors.foregroundLabelDisabled,
                foregroundFilled = theme.colors.foregroundFilled,
                foregroundFilledDisabled = theme.colors.foregroundFilledDisabled,
                surface = theme.colors.surface,
            )

            is InputTextArea -> InternalInputColors(
                border = theme.colors.border,
                borderError = theme.colors.borderError,
                borderWarning = theme.colors.borderWarning,
                borderSuccess = theme.colors.borderSuccess,
                borderFocused = theme.colors.borderFocused,
                // The disabled colors are resolved from the shared tokens instead of the theme.
                borderDisabled = resolveColor(InputBorderDisabled),
                foregroundLabel = theme.colors.foregroundLabel,
                foregroundMessageChecking = theme.colors.foregroundMessageChecking,
                foregroundMessageError = theme.colors.foregroundMessageError,
                foregroundMessageWarning = theme.colors.foregroundMessageWarning,
                foregroundMessageSuccess = theme.colors.foregroundMessageSuccess,
                foregroundLabelDisabled = resolveColor(InputForegroundLabelDisabled),
                foregroundFilled = theme.colors.foregroundFilled,
                foregroundFilledDisabled = resolveColor(InputForegroundFilledDisabled),
                surface = theme.colors.surface,
            )
        }

    /**
     * Builds a new spacing set on every read from the wrapped theme's dimensions. The nine shared
     * spacings always come from the theme. Which of the four defaulted fields are filled depends
     * on the branch, so code that lays out the small or region spacing must handle 0.dp for the
     * text area variant.
     */
    internal val dimensions: InternalInputDimensions
        get() = when (this) {
            is Input -> InternalInputDimensions(
                borderRadius = theme.dimensions.borderRadius,
                borderWidth = theme.dimensions.borderWidth,
                spaceValidationTop = theme.dimensions.spaceValidationTop,
                spaceBetweenValidationIconMessage = theme.dimensions.spaceBetweenValidationIconMessage,
                spaceValidationIconVertical = theme.dimensions.spaceValidationIconVertical,
                spaceBetweenIconText = theme.dimensions.spaceBetweenIconText,
                spaceVertical = theme.dimensions.spaceVertical,
                spaceHorizontal = theme.dimensions.spaceHorizontal,
                spaceVerticalFilled = theme.dimensions.spaceVerticalFilled,
                spaceVerticalSmall = theme.dimensions.spaceVerticalSmall,
                spaceHorizontalSmall = theme.dimensions.spaceHorizontalSmall,
                spaceVerticalFilledSmall = theme.dimensions.spaceVerticalFilledSmall,
            )

            is InputPhoneNumber -> InternalInputDimensions(
                borderRadius = theme.dimensions.borderRadius,
                borderWidth = theme.dimensions.borderWidth,
                spaceValidationTop = theme.dimensions.spaceValidationTop,
                spaceBetweenValidationIconMessage = theme.dimensions.spaceBetweenValidationIconMessage,
                spaceValidationIconVertical = theme.dimensions.spaceValidationIconVertical,
                spaceBetweenIconText = theme.dimensions.spaceBetweenIconText,
                spaceVertical = theme.dimensions.spaceVertical,
                spaceHorizontal = theme.dimensions.spaceHorizontal,
                spaceVerticalFilled = theme.dimensions.spaceVerticalFilled,
                spaceVerticalSmall = theme.dimensions.spaceVerticalSmall,
                spaceHorizontalSmall = theme.dimensions.spaceHorizontalSmall,
                spaceVerticalFilledSmall = theme.dimensions.spaceVerticalFilledSmall,
                spaceBetweenRegion = theme.dimensions.spaceBetweenRegion,
            )

            is InputTextArea -> InternalInputDimensions(
                borderRadius = theme.dimensions.borderRadius,
                borderWidth = theme.dimensions.borderWidth,
                spaceValidationTop = theme.dimensions.spaceValidationTop,
                spaceBetweenValidationIconMessage = theme.dimensions.spaceBetweenValidationIconMessage,
                spaceValidationIconVertical = theme.dimensions.spaceValidationIconVertical,
                spaceBetweenIconText = theme.dimensions.spaceBetweenIconText,
                spaceVertical = theme.dimensions.spaceVertical,
                spaceHorizontal = theme.dimensions.spaceHorizontal,
                spaceVerticalFilled = theme.dimensions.spaceVerticalFilled,
            )
        }

    /**
     * Plain input variant; its HawkinsTheme.Input supplies every color and every spacing except
     * spaceBetweenRegion.
     */
    data class Input(
        val theme: HawkinsTheme.Input,
    ) : InternalHawkinsInputTheme()

    /**
     * Phone number variant; the only branch that sets spaceBetweenRegion, and the only one that
     * takes its checking-message color from a token.
     */
    data class InputPhoneNumber(
        val theme: HawkinsTheme.InputPhoneNumber,
    ) : InternalHawkinsInputTheme()

    /**
     * Text area variant; its disabled colors come from tokens, and its small and region spacings
     * stay at their zero defaults.
     */
    data class InputTextArea(
        val theme: HawkinsTheme.InputTextArea,
    ) : InternalHawkinsInputTheme()
}
