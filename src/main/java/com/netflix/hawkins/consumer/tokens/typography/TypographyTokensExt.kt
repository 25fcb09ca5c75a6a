package com.netflix.hawkins.consumer.tokens.typography

import com.netflix.hawkins.consumer.tokens.TokenSet.TypographyTokens

/**
 * Functional medium typography tokens.
 */
val TypographyTokens.Companion.functionalMedium: TypographyTokens
  get() = FunctionalMediumTypography
