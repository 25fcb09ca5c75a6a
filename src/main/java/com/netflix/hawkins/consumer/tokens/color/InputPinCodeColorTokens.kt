package com.netflix.hawkins.consumer.tokens.color

/*
 * Pin code input colour tokens, each on the unused palette token of that role: contrast border and
 * foreground, 40% for disabled, 70% for description, red / green / amber for the validation states.
 */

object InputPinCodeBorder : ColorToken by com.netflix.hawkins.consumer.tokens.palette.TagMetrics
object InputPinCodeBorderDisabled : ColorToken by com.netflix.hawkins.consumer.tokens.palette.GrayOverlayToken
object InputPinCodeBorderError : ColorToken by com.netflix.hawkins.consumer.tokens.palette.MethodMetrics
object InputPinCodeBorderFocused : ColorToken by com.netflix.hawkins.consumer.tokens.palette.BorderStrong
object InputPinCodeBorderSuccess : ColorToken by com.netflix.hawkins.consumer.tokens.e.BrandGreenColors
object InputPinCodeBorderWarning : ColorToken by com.netflix.hawkins.consumer.tokens.palette.AmberColor
object InputPinCodeForeground : ColorToken by com.netflix.hawkins.consumer.tokens.palette.TagTokens
object InputPinCodeForegroundDescription : ColorToken by com.netflix.hawkins.consumer.tokens.palette.PostParamsEncodingMetrics
object InputPinCodeForegroundDisabled : ColorToken by com.netflix.hawkins.consumer.tokens.palette.LatestDiffMetrics
object InputPinCodeForegroundMessageError : ColorToken by com.netflix.hawkins.consumer.tokens.palette.ParamsEncodingMetrics
object InputPinCodeForegroundMessageSuccess : ColorToken by com.netflix.hawkins.consumer.tokens.color.PositiveColor
object InputPinCodeForegroundMessageWarning : ColorToken by com.netflix.hawkins.consumer.tokens.palette.AmberToken
object InputPinCodeSurface : ColorToken by com.netflix.hawkins.consumer.tokens.palette.TransparentToken
object InputPinCodeSurfaceDisabled : ColorToken by com.netflix.hawkins.consumer.tokens.palette.NeutralOverlay
object InputPinCodeSurfaceRipple : ColorToken by com.netflix.hawkins.consumer.tokens.palette.UrlTokens

/** The standard foreground, for text with no colour of its own (the pin code's default message). */
object ForegroundDefault : ColorToken by com.netflix.hawkins.consumer.tokens.e.TextColors
