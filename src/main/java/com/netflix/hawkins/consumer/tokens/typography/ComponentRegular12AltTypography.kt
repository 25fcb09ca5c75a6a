/*
 * Singleton TypographyTokens object that pairs the netflix sans family with one typography value,
 * keyed only by the Base theme.
 */
package com.netflix.hawkins.consumer.tokens.typography

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.TokenSet.TypographyTokens
import com.netflix.hawkins.consumer.tokens.TokenSet.TypographyTokens.TypographyValue

object ComponentRegular12AltTypography : TypographyTokens {
  init {
    // Category these tokens belong to
    @Suppress("UNUSED_VARIABLE")
    val category = TokenCategory.Component
  }

  override val fontFamily: String = "netflix sans"
  /**
   * Weight 400, size 12, line height 18, so the line height is 1.5 times the size; these match
   * ComponentRegular12Typography, and any theme other than Base maps to null.
   */
  override val valuesByTheme: Map<HawkinsTheme, TypographyValue> =
    mapOf(HawkinsTheme.Base to TypographyValue(400, 12, 18))
}
