package com.netflix.hawkins.consumer.tokens.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.*
import com.netflix.hawkins.consumer.tokens.dimension.*
import com.netflix.hawkins.consumer.tokens.typography.InputTextFilled
import com.netflix.hawkins.consumer.tokens.typography.InputTextLabel
import com.netflix.hawkins.consumer.tokens.typography.InputTextLabelFilled
import com.netflix.hawkins.consumer.tokens.typography.InputTextMessage

/** Resolves the input field tokens of the current theme into a [HawkinsTheme.Input]. */
@Composable
@ReadOnlyComposable
public fun ValidityKey.input(): HawkinsTheme.Input = HawkinsTheme.Input(
    HawkinsTheme.Input.Colors(
        border = resolveColor(InputBorder),
        borderDisabled = resolveColor(InputBorderDisabled),
        borderError = resolveColor(InputBorderError),
        borderFocused = resolveColor(InputBorderFocused),
        borderSuccess = resolveColor(InputBorderSuccess),
        borderWarning = resolveColor(InputBorderWarning),
        foregroundDescription = resolveColor(InputForegroundDescription),
        foregroundFilled = resolveColor(InputForegroundFilled),
        foregroundFilledDisabled = resolveColor(InputForegroundFilledDisabled),
        foregroundLabel = resolveColor(InputForegroundLabel),
        foregroundLabelDisabled = resolveColor(InputForegroundLabelDisabled),
        foregroundMessageChecking = resolveColor(InputForegroundMessageChecking),
        foregroundMessageError = resolveColor(InputForegroundMessageError),
        foregroundMessageSuccess = resolveColor(InputForegroundMessageSuccess),
        foregroundMessageWarning = resolveColor(InputForegroundMessageWarning),
        surface = resolveColor(InputSurface),
        surfaceDisabled = resolveColor(InputSurfaceDisabled),
        surfaceRipple = resolveColor(InputSurfaceRipple),
    ),
    HawkinsTheme.Input.Dimensions(
        borderRadius = resolveDimension(InputBorderRadius),
        borderWidth = resolveDimension(InputBorderWidth),
        spaceBetweenIconText = resolveDimension(InputSpaceBetweenIconText),
        spaceBetweenValidationIconMessage = resolveDimension(InputSpaceBetweenValidationIconMessage),
        spaceDescriptionTop = resolveDimension(InputSpaceDescriptionTop),
        spaceHorizontal = resolveDimension(InputSpaceHorizontal),
        spaceHorizontalSmall = resolveDimension(InputSpaceHorizontalSmall),
        spaceValidationIconVertical = resolveDimension(InputSpaceValidationIconVertical),
        spaceValidationTop = resolveDimension(InputSpaceValidationTop),
        spaceVertical = resolveDimension(InputSpaceVertical),
        spaceVerticalFilled = resolveDimension(InputSpaceVerticalFilled),
        spaceVerticalFilledSmall = resolveDimension(InputSpaceVerticalFilledSmall),
        spaceVerticalSmall = resolveDimension(InputSpaceVerticalSmall),
    ),
    HawkinsTheme.Input.Typographies(
        textFilled = resolveTypography(InputTextFilled),
        textLabel = resolveTypography(InputTextLabel),
        textLabelFilled = resolveTypography(InputTextLabelFilled),
        textMessage = resolveTypography(InputTextMessage),
    ),
)

/** Resolves the text area tokens (the input field's tokens) into a [HawkinsTheme.InputTextArea]. */
@Composable
@ReadOnlyComposable
public fun ValidityKey.inputTextArea(): HawkinsTheme.InputTextArea = HawkinsTheme.InputTextArea(
    HawkinsTheme.InputTextArea.Colors(
        border = resolveColor(InputBorder),
        borderDisabled = resolveColor(InputBorderDisabled),
        borderError = resolveColor(InputBorderError),
        borderFocused = resolveColor(InputBorderFocused),
        borderSuccess = resolveColor(InputBorderSuccess),
        borderWarning = resolveColor(InputBorderWarning),
        foregroundDescription = resolveColor(InputForegroundDescription),
        foregroundFilled = resolveColor(InputForegroundFilled),
        foregroundFilledDisabled = resolveColor(InputForegroundFilledDisabled),
        foregroundLabel = resolveColor(InputForegroundLabel),
        foregroundLabelDisabled = resolveColor(InputForegroundLabelDisabled),
        foregroundMessageChecking = resolveColor(InputForegroundMessageChecking),
        foregroundMessageError = resolveColor(InputForegroundMessageError),
        foregroundMessageSuccess = resolveColor(InputForegroundMessageSuccess),
        foregroundMessageWarning = resolveColor(InputForegroundMessageWarning),
        surface = resolveColor(InputSurface),
        surfaceDisabled = resolveColor(InputSurfaceDisabled),
    ),
    HawkinsTheme.InputTextArea.Dimensions(
        borderRadius = resolveDimension(InputBorderRadius),
        borderWidth = resolveDimension(InputBorderWidth),
        spaceBetweenIconText = resolveDimension(InputSpaceBetweenIconText),
        spaceBetweenValidationIconMessage = resolveDimension(InputSpaceBetweenValidationIconMessage),
        spaceDescriptionTop = resolveDimension(InputSpaceDescriptionTop),
        spaceHorizontal = resolveDimension(InputSpaceHorizontal),
        spaceValidationIconVertical = resolveDimension(InputSpaceValidationIconVertical),
        spaceValidationTop = resolveDimension(InputSpaceValidationTop),
        spaceVertical = resolveDimension(InputSpaceVertical),
        spaceVerticalFilled = resolveDimension(InputSpaceVerticalFilled),
    ),
    HawkinsTheme.InputTextArea.Typographies(
        textFilled = resolveTypography(InputTextFilled),
        textLabel = resolveTypography(InputTextLabel),
        textLabelFilled = resolveTypography(InputTextLabelFilled),
        textMessage = resolveTypography(InputTextMessage),
    ),
)
