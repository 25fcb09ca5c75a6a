package com.netflix.hawkins.consumer.tokens

/**
 * Base type for groups of design tokens.
 */
interface TokenSet {
  companion object {
  }

  /**
   * Different categories of tokens for Hawkins.
   */
  enum class TokenCategory {
    Foundational,
    Functional,
    Component
  }

  /**
   * A group of tokens that represent an integer property per theme.
   */
  interface IntTokens : TokenSet {
    /**
     * Lookup by a theme missing from the map returns null.
     */
    val valuesByTheme: Map<HawkinsTheme, Int>

    companion object
  }

  /**
   * A group of tokens based on typography
   */
  interface TypographyTokens : TokenSet {
    val fontFamily: String
    val valuesByTheme: Map<HawkinsTheme, TypographyValue>

    /**
     * Empty companion lets extensions be called as TypographyTokens.functionalMedium.
     */
    companion object {
    }

    /**
     * The set of typography properties that is used by the [TypographyTokens]
     */
    data class TypographyValue(val fontWeight: Int, val fontSize: Int, val lineHeight: Int)
  }

  /**
   * A group of tokens based on color, per theme and color mode
   */
  interface ColorTokens : TokenSet {
    /**
     * Lookup goes theme first, then mode; either level may lack an entry.
     */
    val valuesByTheme: Map<HawkinsTheme, Map<ColorMode, ColorValue>>

    companion object {
    }

    /**
     * An RGBA color value used by the [ColorTokens]
     */
    data class ColorValue(
      val red: Int,
      val green: Int,
      val blue: Int,
      val alpha: Int
    )
  }
}
