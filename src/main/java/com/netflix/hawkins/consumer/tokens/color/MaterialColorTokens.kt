package com.netflix.hawkins.consumer.tokens.color

/*
 * Colour tokens of the Material colour scheme and ripple (com.netflix.ui.theme.MetricsTheme), each
 * on the unused palette token of that role.
 */

object BackgroundColor : ColorToken by com.netflix.hawkins.consumer.tokens.colors.SolidBackground
object AccentColor : ColorToken by com.netflix.hawkins.consumer.tokens.palette.AccentBlue
object OnAccentColor : ColorToken by com.netflix.hawkins.consumer.tokens.palette.WhiteColor
object RippleColor : ColorToken by com.netflix.hawkins.consumer.tokens.palette.FaintOverlayColor
