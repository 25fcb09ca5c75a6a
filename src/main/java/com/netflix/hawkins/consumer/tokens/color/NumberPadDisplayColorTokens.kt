package com.netflix.hawkins.consumer.tokens.color

/*
 * The parental gate's digit display colour tokens (NumberPadDisplay), each on the pin code input's
 * token of that role.
 */

object BorderDefault : ColorToken by InputPinCodeBorder
object BorderActive : ColorToken by InputPinCodeBorderFocused
object BorderError : ColorToken by InputPinCodeBorderError
object DigitText : ColorToken by InputPinCodeForeground
object DigitTextMuted : ColorToken by InputPinCodeForegroundDisabled
object ErrorText : ColorToken by InputPinCodeForegroundMessageError
object ValidationTextDefault : ColorToken by InputPinCodeForegroundDescription
object ValidationTextError : ColorToken by InputPinCodeForegroundMessageError
object ValidationTextWarning : ColorToken by InputPinCodeForegroundMessageWarning
