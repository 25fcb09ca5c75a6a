package com.netflix.hawkins.consumer.tokens.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.HawkinsTheme

/** The pin code input's tokens as the parental gate's digit display builds them. */
object PinCodeDefaults

/** The pin code colours with the display's digit, border and focused border colours. */
@Composable
fun PinCodeDefaults.pinCodeColors(textColor: Color, borderColor: Color, focusedBorderColor: Color): HawkinsTheme.InputPinCode.Colors =
    ValidityKey.inputPinCodeColors(border = borderColor, borderFocused = focusedBorderColor, foreground = textColor)

/** The pin code tokens with [colors] and the theme's dimensions and typographies. */
@Composable
fun PinCodeDefaults.pinCodeStyle(colors: HawkinsTheme.InputPinCode.Colors): HawkinsTheme.InputPinCode =
    ValidityKey.inputPinCode(colors = colors)
