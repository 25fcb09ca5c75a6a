/*
 * Adapts the parental gate's calls to the digit display. The first function renames its parameters
 * and moves the description into semantics. It also replaces a null validation with
 * HawkinsInputPinCodeValidation.Default, so the display always gets one. The extension functions
 * below only return design-system pin-code tokens under the names the display reads, with no
 * logic. A renamed token therefore needs only its matching line changed here.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import com.netflix.hawkins.consumer.component.input.HawkinsInputPinCodeValidation
import com.netflix.hawkins.consumer.tokens.HawkinsTheme

/**
 * The gate's digit display as the gate's screen calls it: [value] in [valueSize] boxes with the
 * validation message under it, described by [contentDescription].
 */
@Composable
internal fun NumberPadDisplay(
    onValueChange: (String) -> Unit,
    valueSize: Int,
    value: String,
    validation: HawkinsInputPinCodeValidation?,
    contentDescription: String,
    modifier: Modifier = Modifier,
) = NumberPadDisplay(
    onValueChange = onValueChange,
    modifier = modifier.semantics { this.contentDescription = contentDescription },
    pinLength = valueSize,
    initialValue = value,
    validation = validation ?: HawkinsInputPinCodeValidation.Default,
)

// The pin code tokens under the names the digit display (NumberPadDisplay, DigitDecoration) reads them by.

internal fun HawkinsInputPinCodeValidation.message(): String = message

/**
 * colors, dimensions and typography reach the three token groups of InputPinCode. The functions
 * below then pick single values out of each group.
 */
internal fun HawkinsTheme.InputPinCode.colors(): HawkinsTheme.InputPinCode.Colors = colors

internal fun HawkinsTheme.InputPinCode.dimensions(): HawkinsTheme.InputPinCode.Dimensions = dimensions

internal fun HawkinsTheme.InputPinCode.typography(): HawkinsTheme.InputPinCode.Typographies = typographies

/**
 * Each border colour has its own token: default maps to border, and error, success and warning map
 * to their suffixed tokens.
 */
internal fun HawkinsTheme.InputPinCode.Colors.borderDefaultColor(): Color = border

internal fun HawkinsTheme.InputPinCode.Colors.errorBorderDefaultColor(): Color = borderError

internal fun HawkinsTheme.InputPinCode.Colors.errorTextDefaultColor(): Color = foregroundMessageError

internal fun HawkinsTheme.InputPinCode.Colors.successBorderDefaultColor(): Color = borderSuccess

internal fun HawkinsTheme.InputPinCode.Colors.warningBorderDefaultColor(): Color = borderWarning

/** The digits' colour while the display is focused (it always is): the display's digit colour. */
internal fun HawkinsTheme.InputPinCode.Colors.hiddenTextDefaultColor(): Color = foreground

/**
 * Unlike hiddenTextDefaultColor, the plain text colour is the description foreground, not the
 * digit foreground.
 */
internal fun HawkinsTheme.InputPinCode.Colors.textDefaultColor(): Color = foregroundDescription

/**
 * Small paddings map to the Small spacing tokens, and regular paddings map to the unsuffixed ones.
 */
internal fun HawkinsTheme.InputPinCode.Dimensions.horizontalPaddingSmall(): Dp = spaceHorizontalSmall

internal fun HawkinsTheme.InputPinCode.Dimensions.verticalPaddingSmall(): Dp = spaceVerticalSmall

internal fun HawkinsTheme.InputPinCode.Dimensions.horizontalPaddingRegular(): Dp = spaceHorizontal

internal fun HawkinsTheme.InputPinCode.Dimensions.verticalPaddingRegular(): Dp = spaceVertical

internal fun HawkinsTheme.InputPinCode.Dimensions.borderWidth(): Dp = borderWidth

internal fun HawkinsTheme.InputPinCode.Dimensions.radius(): Dp = borderRadius

/**
 * The small and regular text styles follow the same pattern: textSmall and text.
 */
internal fun HawkinsTheme.InputPinCode.Typographies.textStyleSmall(): TextStyle = textSmall

internal fun HawkinsTheme.InputPinCode.Typographies.textStyleRegular(): TextStyle = text
