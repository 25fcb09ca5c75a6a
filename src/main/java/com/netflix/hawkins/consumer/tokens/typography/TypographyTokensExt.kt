package com.netflix.hawkins.consumer.tokens.typography

import com.netflix.hawkins.consumer.tokens.TokenSet.TypographyTokens
import com.netflix.hawkins.consumer.tokens.b.FunctionalMediumTypography

/**
 * Functional medium typography tokens.
 */
val TypographyTokens.Companion.functionalMedium: TypographyTokens
  get() = FunctionalMediumTypography

/** The button label typography. */
val TypographyTokens.Companion.buttonLabel: TypographyTokens
  get() = ButtonText
