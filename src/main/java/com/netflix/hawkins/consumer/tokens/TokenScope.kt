package com.netflix.hawkins.consumer.tokens

/** The theme's tokens a themed preview is given ([ThemeTokens]). */
typealias TokenScope = ThemeTokens
