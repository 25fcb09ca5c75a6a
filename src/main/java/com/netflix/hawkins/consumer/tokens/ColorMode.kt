package com.netflix.hawkins.consumer.tokens

/**
 * Color mode (dark or light) for which a color token value is defined.
 */
enum class ColorMode {
  /**
   * ColorTokens map each of these modes to a value per theme.
   */
  Dark,
  Light,
}
