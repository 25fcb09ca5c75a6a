package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.color.ColorToken

// The tokens the palette's lookup shortcuts hand out (colorTokenFor, tokenFor, colorToken,
// defaultColor, presetColorToken and the named palette colours), on the palette's existing tokens.

/** The default: the primary foreground. */
object DefaultColorToken : ColorToken by ForegroundPrimary
object DefaultColor : ColorToken by ForegroundPrimary
object DefaultToken : ColorToken by ForegroundPrimary
object PresetColorToken : ColorToken by ForegroundPrimary

/** The named palette colours: accent (blue), highlight (amber), marker (purple), signal (red). */
object AccentColor : ColorToken by AccentBlue
object HighlightColor : ColorToken by AmberColor
object MarkerColor : ColorToken by PurpleColor
object SignalColor : ColorToken by RedColor
