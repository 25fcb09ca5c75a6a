package com.netflix.hawkins.consumer.tokens.color

/*
 * Chip colour tokens, each on the unused palette token of that role: a 40% contrast border, full
 * contrast text on a clear surface, inverse text on a contrast surface once selected, greys for
 * pressed, ripple and disabled states.
 */

object ChipBorderColor : ColorToken by com.netflix.hawkins.consumer.tokens.e.BorderColors
object ChipBorderDisabledColor : ColorToken by com.netflix.hawkins.consumer.tokens.palette.ComponentBackgroundGray
object ChipForegroundColor : ColorToken by com.netflix.hawkins.consumer.tokens.colors.ContrastEclipseToken
object ChipForegroundDisabledColor : ColorToken by com.netflix.hawkins.consumer.tokens.color.MutedForegroundColor
object ChipForegroundSelectedColor : ColorToken by com.netflix.hawkins.consumer.tokens.palette.SimpleArrayMapEqualsMetrics
object ChipForegroundSelectedDisabledColor : ColorToken by com.netflix.hawkins.consumer.tokens.colors.InverseContrast40Token
object ChipSurfaceColor : ColorToken by com.netflix.hawkins.consumer.tokens.color.ComponentClear
object ChipSurfaceDisabledColor : ColorToken by com.netflix.hawkins.consumer.tokens.colors.Transparent
object ChipSurfacePressedColor : ColorToken by com.netflix.hawkins.consumer.tokens.palette.GeneralMetrics
object ChipSurfaceRippleColor : ColorToken by com.netflix.hawkins.consumer.tokens.color.ComponentGreyMid
object ChipSurfaceSelectedColor : ColorToken by com.netflix.hawkins.consumer.tokens.palette.DurationMetrics
object ChipSurfaceSelectedDisabledColor : ColorToken by com.netflix.hawkins.consumer.tokens.palette.ComponentGrayStrong
object ChipSurfaceSelectedPressedColor : ColorToken by com.netflix.hawkins.consumer.tokens.palette.PostBodyContentTypeMetrics
object ChipSurfaceSelectedRippleColor : ColorToken by com.netflix.hawkins.consumer.tokens.palette.FunctionalGraySubtle
