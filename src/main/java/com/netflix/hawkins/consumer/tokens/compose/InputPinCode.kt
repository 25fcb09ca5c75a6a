/*
 * Assembles the themed values for a pin code input: fifteen colors, ten dimensions and three
 * typographies, each resolved from a design token for the theme in effect during composition.
 * inputPinCode takes the three groups as parameters whose defaults do the resolving, with the
 * colors coming from inputPinCodeColors, and wraps them in a HawkinsTheme.InputPinCode. Callers
 * can replace a whole group, or single colors through inputPinCodeColors, while every value they
 * leave out is still read from the tokens. Both functions are ValidityKey extensions and must run
 * inside a composition, because resolveDimension reads a CompositionLocal.
 */
package com.netflix.hawkins.consumer.tokens.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.dimension.InputPinCodeBorderRadius
import com.netflix.hawkins.consumer.tokens.dimension.InputPinCodeBorderWidth
import com.netflix.hawkins.consumer.tokens.dimension.InputPinCodeSpaceBetweenItems
import com.netflix.hawkins.consumer.tokens.dimension.InputPinCodeSpaceDescriptionTop
import com.netflix.hawkins.consumer.tokens.dimension.InputPinCodeSpaceHorizontal
import com.netflix.hawkins.consumer.tokens.dimension.InputPinCodeSpaceHorizontalSmall
import com.netflix.hawkins.consumer.tokens.dimension.InputPinCodeSpaceValidationIconVertical
import com.netflix.hawkins.consumer.tokens.dimension.InputPinCodeSpaceValidationTop
import com.netflix.hawkins.consumer.tokens.dimension.InputPinCodeSpaceVertical
import com.netflix.hawkins.consumer.tokens.dimension.InputPinCodeSpaceVerticalSmall
import com.netflix.hawkins.consumer.tokens.color.InputPinCodeBorder
import com.netflix.hawkins.consumer.tokens.color.InputPinCodeBorderDisabled
import com.netflix.hawkins.consumer.tokens.color.InputPinCodeBorderError
import com.netflix.hawkins.consumer.tokens.color.InputPinCodeBorderFocused
import com.netflix.hawkins.consumer.tokens.color.InputPinCodeBorderSuccess
import com.netflix.hawkins.consumer.tokens.color.InputPinCodeBorderWarning
import com.netflix.hawkins.consumer.tokens.color.InputPinCodeForeground
import com.netflix.hawkins.consumer.tokens.color.InputPinCodeForegroundDescription
import com.netflix.hawkins.consumer.tokens.color.InputPinCodeForegroundDisabled
import com.netflix.hawkins.consumer.tokens.color.InputPinCodeForegroundMessageError
import com.netflix.hawkins.consumer.tokens.color.InputPinCodeForegroundMessageSuccess
import com.netflix.hawkins.consumer.tokens.color.InputPinCodeForegroundMessageWarning
import com.netflix.hawkins.consumer.tokens.color.InputPinCodeSurface
import com.netflix.hawkins.consumer.tokens.color.InputPinCodeSurfaceDisabled
import com.netflix.hawkins.consumer.tokens.color.InputPinCodeSurfaceRipple
import com.netflix.hawkins.consumer.tokens.typography.InputPinCodeText
import com.netflix.hawkins.consumer.tokens.typography.InputPinCodeTextMessage
import com.netflix.hawkins.consumer.tokens.typography.InputPinCodeTextSmall

/**
 * Default expressions run only for arguments the caller omits, so passing a ready Colors object
 * skips all fifteen color lookups. The colors default can call inputPinCodeColors without naming a
 * receiver because this function's own ValidityKey receiver is in scope.
 */
@Composable
public fun ValidityKey.inputPinCode(
    colors: HawkinsTheme.InputPinCode.Colors = inputPinCodeColors(),
    dimensions: HawkinsTheme.InputPinCode.Dimensions =
            HawkinsTheme.InputPinCode.Dimensions(
                resolveDimension(InputPinCodeBorderRadius),
                resolveDimension(InputPinCodeBorderWidth),
                resolveDimension(InputPinCodeSpaceBetweenItems),
                resolveDimension(InputPinCodeSpaceDescriptionTop),
                resolveDimension(InputPinCodeSpaceHorizontal),
                resolveDimension(InputPinCodeSpaceHorizontalSmall),
                resolveDimension(InputPinCodeSpaceValidationIconVertical),
                resolveDimension(InputPinCodeSpaceValidationTop),
                resolveDimension(InputPinCodeSpaceVertical),
                resolveDimension(InputPinCodeSpaceVerticalSmall),
            ),
    typographies: HawkinsTheme.InputPinCode.Typographies =
        HawkinsTheme.InputPinCode.Typographies(
            resolveTypography(InputPinCodeText),
            resolveTypography(InputPinCodeTextMessage),
            resolveTypography(InputPinCodeTextSmall),
        ),
): HawkinsTheme.InputPinCode {
  return HawkinsTheme.InputPinCode(colors, dimensions, typographies)
}

/**
 * Each parameter defaults to its token resolved by resolveColor, so a caller can name just one,
 * such as borderError = Color.Red, and keep the other fourteen themed values.
 */
@Composable
public fun ValidityKey.inputPinCodeColors(
    border: Color = resolveColor(InputPinCodeBorder),
    borderDisabled: Color = resolveColor(InputPinCodeBorderDisabled),
    borderError: Color = resolveColor(InputPinCodeBorderError),
    borderFocused: Color = resolveColor(InputPinCodeBorderFocused),
    borderSuccess: Color = resolveColor(InputPinCodeBorderSuccess),
    borderWarning: Color = resolveColor(InputPinCodeBorderWarning),
    foreground: Color = resolveColor(InputPinCodeForeground),
    foregroundDescription: Color = resolveColor(InputPinCodeForegroundDescription),
    foregroundDisabled: Color = resolveColor(InputPinCodeForegroundDisabled),
    foregroundMessageError: Color = resolveColor(InputPinCodeForegroundMessageError),
    foregroundMessageSuccess: Color = resolveColor(InputPinCodeForegroundMessageSuccess),
    foregroundMessageWarning: Color = resolveColor(InputPinCodeForegroundMessageWarning),
    surface: Color = resolveColor(InputPinCodeSurface),
    surfaceDisabled: Color = resolveColor(InputPinCodeSurfaceDisabled),
    surfaceRipple: Color = resolveColor(InputPinCodeSurfaceRipple),
): HawkinsTheme.InputPinCode.Colors =
    HawkinsTheme.InputPinCode.Colors(
        border,
        borderDisabled,
        borderError,
        borderFocused,
        borderSuccess,
        borderWarning,
        foreground,
        foregroundDescription,
        foregroundDisabled,
        foregroundMessageError,
        foregroundMessageSuccess,
        foregroundMessageWarning,
        surface,
        surfaceDisabled,
        surfaceRipple,
    )
