package com.netflix.hawkins.consumer.tokens.typography

import com.netflix.hawkins.consumer.tokens.TokenSet.TypographyTokens

/*
 * Button typography tokens, each on the existing typography token of that size.
 */

object ButtonText : TypographyTokens by ComponentMedium14Typography
object ButtonTextLarge : TypographyTokens by ComponentMedium24Typography
object ButtonTextSmall : TypographyTokens by FunctionalMedium13Typography
