/*
 * Singleton TypographyTokens object that pairs the netflix sans family with one typography value,
 * keyed only by the Base theme.
 */
package com.netflix.hawkins.consumer.tokens.typography

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.TokenSet.TypographyTokens
import com.netflix.hawkins.consumer.tokens.TokenSet.TypographyTokens.TypographyValue

object FunctionalMedium14Typography : TypographyTokens {
  init {
    // Category these tokens belong to
    @Suppress("UNUSED_VARIABLE")
    val category = TokenCategory.Functional
  }

  override val fontFamily: String = "netflix sans"
  /**
   * Weight 500, size 14, line height 21, the same numbers as ComponentMedium14Typography; the line
   * height is 1.5 times the size, and other themes map to null.
   */
  override val valuesByTheme: Map<HawkinsTheme, TypographyValue> =
    mapOf(HawkinsTheme.Base to TypographyValue(500, 14, 21))
}
