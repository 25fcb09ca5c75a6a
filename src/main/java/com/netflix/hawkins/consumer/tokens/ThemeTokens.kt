package com.netflix.hawkins.consumer.tokens

/** The theme a screen's tokens resolve against: its Hawkins theme and colour mode. */
data class ThemeTokens(val theme: HawkinsTheme, val colorMode: ColorMode)
