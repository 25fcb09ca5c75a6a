package com.netflix.hawkins.consumer.tokens.color

/*
 * Colour tokens shared by the input fields (read directly, not from a field's own theme): the
 * disabled border, label and filled text, and the "checking" validation message.
 */

object InputBorderDisabled : ColorToken by com.netflix.hawkins.consumer.tokens.colors.Gray50Token
object InputForegroundLabelDisabled : ColorToken by com.netflix.hawkins.consumer.tokens.palette.SubtleForegroundToken
object InputForegroundFilledDisabled : ColorToken by com.netflix.hawkins.consumer.tokens.palette.SecondaryForegroundToken
object InputForegroundMessageChecking : ColorToken by com.netflix.hawkins.consumer.tokens.palette.MessageMetrics

/*
 * The input field's own colour tokens (the text area reads the same ones): the pin code input's
 * tokens where the role is the same, the success / warning validation colours, a 70% label.
 */

object InputBorder : ColorToken by InputPinCodeBorder
object InputBorderError : ColorToken by InputPinCodeBorderError
object InputBorderFocused : ColorToken by InputPinCodeBorderFocused
object InputBorderSuccess : ColorToken by BorderSuccess
object InputBorderWarning : ColorToken by BorderWarning
object InputForegroundDescription : ColorToken by InputPinCodeForegroundDescription
object InputForegroundFilled : ColorToken by InputPinCodeForeground
object InputForegroundLabel : ColorToken by com.netflix.hawkins.consumer.tokens.colors.ContrastStrong
object InputForegroundMessageError : ColorToken by InputPinCodeForegroundMessageError
object InputForegroundMessageSuccess : ColorToken by ValidationTextSuccess
object InputForegroundMessageWarning : ColorToken by InputPinCodeForegroundMessageWarning
object InputSurface : ColorToken by InputPinCodeSurface
object InputSurfaceDisabled : ColorToken by InputPinCodeSurfaceDisabled
object InputSurfaceRipple : ColorToken by InputPinCodeSurfaceRipple
