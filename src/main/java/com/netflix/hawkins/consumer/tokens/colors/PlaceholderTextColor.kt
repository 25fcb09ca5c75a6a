package com.netflix.hawkins.consumer.tokens.colors

import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.InputPinCodeForegroundDisabled

/** The invisible placeholder digit that sizes a pin code box. */
object PlaceholderTextColor : ColorToken by InputPinCodeForegroundDisabled
