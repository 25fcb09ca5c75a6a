package com.netflix.hawkins.consumer.tokens.b

import com.netflix.hawkins.consumer.tokens.TokenSet.TypographyTokens

/** The typography the default shortcut hands out: functional medium. */
internal val DefaultTypography: TypographyTokens get() = FunctionalMediumTypography
