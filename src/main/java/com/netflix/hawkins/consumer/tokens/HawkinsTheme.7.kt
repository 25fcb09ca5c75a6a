package com.netflix.hawkins.consumer.tokens

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

public enum class HawkinsTheme {
  Base,
  Eclipse,
  Debug;

  // Colour, dimension and typography tokens of the phone number input.
  public class ThemeTokens {
    public lateinit var colors: Colors
      private set

    public lateinit var dimensions: Dimensions
      private set

    private lateinit var typographies: Typographies

    /**
     * The identity check comes first, so an instance equals itself even before initialization.
     * Otherwise all three lateinit groups are read, and any unset one throws
     * UninitializedPropertyAccessException.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ThemeTokens) return false
      val otherTokens = other
      return this.colors == otherTokens.colors && this.dimensions == otherTokens.dimensions &&
          this.typographies == otherTokens.typographies
    }

    /**
     * Combines the same three groups that equals compares, so equal tokens hash alike. It throws
     * if any group is still unset.
     */
    override fun hashCode(): Int {
      var result = this.colors.hashCode()
      result = 31 * result + this.dimensions.hashCode()
      result = 31 * result + this.typographies.hashCode()
      return result
    }

    /**
     * Reads all three lateinit groups, so it also throws before they are set.
     */
    override fun toString(): String {
      return "InputPhoneNumber(colors=${this.colors}, dimensions=${this.dimensions}, typographies=${this.typographies})"
    }

    /**
     * Data-class equality and hashing include the private properties, so instances differing only
     * in a private token are unequal.
     */
    public data class Colors(
      public val border: Color,
      public val borderDisabled: Color,
      public val borderError: Color,
      public val borderFocused: Color,
      public val borderSuccess: Color,
      public val borderWarning: Color,
      private val foregroundDescription: Color,
      public val foregroundFilled: Color,
      public val foregroundFilledDisabled: Color,
      public val foregroundLabel: Color,
      public val foregroundLabelDisabled: Color,
      public val foregroundMessageError: Color,
      public val foregroundMessageSuccess: Color,
      public val foregroundMessageWarning: Color,
      public val surface: Color,
      private val surfaceDisabled: Color,
      private val surfaceRipple: Color,
    )

    public data class Dimensions(
      public val borderRadius: Dp,
      public val borderWidth: Dp,
      public val spaceBetweenIconText: Dp,
      public val spaceBetweenRegion: Dp,
      public val spaceBetweenValidationIconMessage: Dp,
      private val spaceDescriptionTop: Dp,
      public val spaceHorizontal: Dp,
      public val spaceHorizontalSmall: Dp,
      private val spaceTopLabelFilled: Dp,
      public val spaceValidationIconVertical: Dp,
      public val spaceValidationTop: Dp,
      public val spaceVertical: Dp,
      public val spaceVerticalFilled: Dp,
      public val spaceVerticalFilledSmall: Dp,
      public val spaceVerticalSmall: Dp,
    )

    public data class Typographies(
      private val textFilled: TextStyle,
      private val textLabel: TextStyle,
      private val textLabelFilled: TextStyle,
      private val textMessage: TextStyle,
    )

    public companion object {
      public const val DEFAULT_INDEX: Int = 0
    }
  }
}
