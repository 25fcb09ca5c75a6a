package com.netflix.hawkins.consumer.tokens.typography

import com.netflix.hawkins.consumer.tokens.TokenSet.TypographyTokens
import com.netflix.hawkins.consumer.tokens.b.FunctionalMediumTypography

/*
 * Markdown heading typography tokens (levels 1 to 5; level 6 is FunctionalMediumTypography), each on
 * the existing functional typography token, largest first.
 */

object Header1Typography : TypographyTokens by FunctionalBlack40Typography
object Header2Typography : TypographyTokens by FunctionalMedium24Typography
object Header3Typography : TypographyTokens by FunctionalMedium20Typography
object Header4Typography : TypographyTokens by FunctionalMediumTypography
object Header5Typography : TypographyTokens by FunctionalMedium14Typography
