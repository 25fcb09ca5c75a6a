/*
 * Describes a Compose font made from an ordered list of Android font resource IDs, loaded
 * synchronously by CustomFallbackTypefaceLoader with default variation settings.
 */
package com.netflix.hawkins.consumer.tokens.compose

import androidx.compose.ui.text.font.AndroidFont
import androidx.compose.ui.text.font.FontLoadingStrategy
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.FontWeight

class CustomFallbackFont(
  // Android resource IDs to fonts
  val fallbackFonts: List<Int>,
  override val weight: FontWeight,
  override val style: FontStyle
) : AndroidFont(FontLoadingStrategy.Blocking, CustomFallbackTypefaceLoader, FontVariation.Settings()) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CustomFallbackFont) return false

    // List equality depends on order, so [a, b] and [b, a] are different fonts; the loader uses
    // the first ID as the primary font.
    if (fallbackFonts != other.fallbackFonts) return false
    if (weight != other.weight) return false
    if (style != other.style) return false

    return true
  }

  /**
   * Uses the same three fields as equals, so fonts that are equal always share a hash code.
   */
  override fun hashCode(): Int {
    var result = fallbackFonts.hashCode()
    result = 31 * result + weight.hashCode()
    result = 31 * result + style.hashCode()
    return result
  }

  override fun toString(): String {
    return "CustomFallbackFont(fallbackFonts=$fallbackFonts, weight=$weight, style=$style)"
  }
}
