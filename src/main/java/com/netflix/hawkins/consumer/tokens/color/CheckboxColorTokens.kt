/*
 * Declares checkbox colour tokens that forward, through class delegation, to palette objects,
 * several of them shared with other components. The error border and error message use the same
 * sources as the pin code input's. The disabled description and label use the same source as the
 * buttons' disabled foregrounds.
 */
package com.netflix.hawkins.consumer.tokens.color

/*
 * Checkbox colour tokens, each on the palette token of that role: contrast border (70%, 40% when
 * disabled), inverse checkmark on a contrast fill, red for the error state, a clear surface.
 */

object CheckboxBorder : ColorToken by com.netflix.hawkins.consumer.tokens.colors.Contrast70Token
object CheckboxBorderDisabled : ColorToken by com.netflix.hawkins.consumer.tokens.colors.ContrastMedium
/**
 * Same source as InputPinCodeBorderError, so both error borders change together.
 */
object CheckboxBorderError : ColorToken by com.netflix.hawkins.consumer.tokens.palette.MethodMetrics
object CheckboxForeground : ColorToken by com.netflix.hawkins.consumer.tokens.color.FunctionalDefault
object CheckboxForegroundDescription : ColorToken by com.netflix.hawkins.consumer.tokens.palette.ForegroundSecondary
object CheckboxForegroundDescriptionDisabled : ColorToken by com.netflix.hawkins.consumer.tokens.palette.ForegroundTertiary
object CheckboxForegroundLabel : ColorToken by com.netflix.hawkins.consumer.tokens.palette.LatestDiffAndResetMetrics
object CheckboxForegroundLabelDisabled : ColorToken by com.netflix.hawkins.consumer.tokens.palette.ForegroundTertiary
/**
 * Shares ParamsEncodingMetrics with the pin code input's error message.
 */
object CheckboxForegroundMessageError : ColorToken by com.netflix.hawkins.consumer.tokens.palette.ParamsEncodingMetrics
object CheckboxSurface : ColorToken by com.netflix.hawkins.consumer.tokens.color.TransparentColor
object CheckboxSurfaceRipple : ColorToken by com.netflix.hawkins.consumer.tokens.colors.GraySubtle
object CheckboxSurfaceSelected : ColorToken by com.netflix.hawkins.consumer.tokens.palette.ContrastVariantColor
/**
 * The selected-disabled surface uses GrayHalf, a different source from the disabled border's
 * ContrastMedium.
 */
object CheckboxSurfaceSelectedDisabled : ColorToken by com.netflix.hawkins.consumer.tokens.colors.GrayHalf
