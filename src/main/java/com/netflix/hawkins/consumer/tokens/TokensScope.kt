package com.netflix.hawkins.consumer.tokens

/** The theme's tokens a themed composition (AppTheme) is given, as the previews name them. */
typealias TokensScope = ThemeTokens
