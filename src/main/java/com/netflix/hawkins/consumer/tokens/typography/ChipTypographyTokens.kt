package com.netflix.hawkins.consumer.tokens.typography

import com.netflix.hawkins.consumer.tokens.TokenSet.TypographyTokens

/*
 * Chip typography tokens (standard and small chip).
 */

object ChipText : TypographyTokens by ComponentMedium14Typography
object ChipTextSmall : TypographyTokens by FunctionalMedium13Typography
