package com.netflix.hawkins.consumer.tokens

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/**
 * The nested classes below are declared as static members of the enum and hold no reference to
 * Base, Eclipse or Debug. The entries themselves carry no token values.
 */
enum class HawkinsTheme {
  Base,
  Eclipse,
  Debug,
  /**
   * This semicolon ends the entry list. Kotlin requires it because class declarations follow in
   * the enum body.
   */
  ;

  /**
   * Chip's constructor is public, but its three parts have internal constructors. Outside this
   * module, a Chip can only be built from token sets this module already created.
   */
  class Chip(
    val colors: Colors,
    val dimensions: Dimensions,
    val typographies: Typographies,
  ) {
    /**
     * Equality is by value, so two Chips built from equal token sets are equal even if they are
     * different instances. Chip is final, so the `is` check behaves like an exact class check and
     * equals stays symmetric.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Chip) return false
      if (colors != other.colors) return false
      if (dimensions != other.dimensions) return false
      if (typographies != other.typographies) return false
      return true
    }

    /**
     * This must use the same fields as equals, so that equal Chips get equal hashes. Multiplying
     * by 31 can overflow Int. The value wraps silently, which is harmless for hashing.
     */
    override fun hashCode(): Int {
      var result = colors.hashCode()
      result = 31 * result + dimensions.hashCode()
      result = 31 * result + typographies.hashCode()
      return result
    }

    override fun toString(): String = "Chip(" +
      "colors=$colors, " +
      "dimensions=$dimensions, " +
      "typographies=$typographies" +
      ")"

    /**
     * This holds fourteen colors covering the default, disabled, pressed, ripple and selected
     * states. Adding a field means updating equals, hashCode and toString together, or
     * equal-looking instances will compare unequal or hash apart.
     */
    class Colors internal constructor(
      val border: Color,
      val borderDisabled: Color,
      val foreground: Color,
      val foregroundDisabled: Color,
      val foregroundSelected: Color,
      val foregroundSelectedDisabled: Color,
      val surface: Color,
      val surfaceDisabled: Color,
      val surfacePressed: Color,
      val surfaceRipple: Color,
      val surfaceSelected: Color,
      val surfaceSelectedDisabled: Color,
      val surfaceSelectedPressed: Color,
      val surfaceSelectedRipple: Color,
    ) {
      /**
       * Inside Chip, `Colors` resolves to Chip.Colors. A Divider.Colors is therefore never equal
       * to this type. The order of checks only decides how early a mismatch returns false.
       */
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Colors) return false
        if (border != other.border) return false
        if (borderDisabled != other.borderDisabled) return false
        if (foreground != other.foreground) return false
        if (foregroundDisabled != other.foregroundDisabled) return false
        if (foregroundSelected != other.foregroundSelected) return false
        if (foregroundSelectedDisabled != other.foregroundSelectedDisabled) return false
        if (surface != other.surface) return false
        if (surfaceDisabled != other.surfaceDisabled) return false
        if (surfacePressed != other.surfacePressed) return false
        if (surfaceRipple != other.surfaceRipple) return false
        if (surfaceSelected != other.surfaceSelected) return false
        if (surfaceSelectedDisabled != other.surfaceSelectedDisabled) return false
        if (surfaceSelectedPressed != other.surfaceSelectedPressed) return false
        if (surfaceSelectedRipple != other.surfaceSelectedRipple) return false
        return true
      }

      /**
       * Reordering these lines changes the hash values but not which instances are equal.
       */
      override fun hashCode(): Int {
        var result = border.hashCode()
        result = 31 * result + borderDisabled.hashCode()
        result = 31 * result + foreground.hashCode()
        result = 31 * result + foregroundDisabled.hashCode()
        result = 31 * result + foregroundSelected.hashCode()
        result = 31 * result + foregroundSelectedDisabled.hashCode()
        result = 31 * result + surface.hashCode()
        result = 31 * result + surfaceDisabled.hashCode()
        result = 31 * result + surfacePressed.hashCode()
        result = 31 * result + surfaceRipple.hashCode()
        result = 31 * result + surfaceSelected.hashCode()
        result = 31 * result + surfaceSelectedDisabled.hashCode()
        result = 31 * result + surfaceSelectedPressed.hashCode()
        result = 31 * result + surfaceSelectedRipple.hashCode()
        return result
      }

      override fun toString(): String = "Colors(" +
        "border=$border, " +
        "borderDisabled=$borderDisabled, " +
        "foreground=$foreground, " +
        "foregroundDisabled=$foregroundDisabled, " +
        "foregroundSelected=$foregroundSelected, " +
        "foregroundSelectedDisabled=$foregroundSelectedDisabled, " +
        "surface=$surface, " +
        "surfaceDisabled=$surfaceDisabled, " +
        "surfacePressed=$surfacePressed, " +
        "surfaceRipple=$surfaceRipple, " +
        "surfaceSelected=$surfaceSelected, " +
        "surfaceSelectedDisabled=$surfaceSelectedDisabled, " +
        "surfaceSelectedPressed=$surfaceSelectedPressed, " +
        "surfaceSelectedRipple=$surfaceSelectedRipple" +
        ")"

    }
    /**
     * This class keeps both the uniform radii and the per-corner radii as independent fields.
     * Nothing here derives one from the other. Two instances with the same borderRadius but
     * different corner values are unequal.
     */
    class Dimensions internal constructor(
      val borderRadius: Dp,
      val borderRadiusSmall: Dp,
      val borderWidth: Dp,
      val spaceBetweenAccessoryText: Dp,
      val spaceBottom: Dp,
      val spaceBottomSmall: Dp,
      val spaceHorizontal: Dp,
      val spaceHorizontalSmall: Dp,
      val spaceTop: Dp,
      val spaceTopSmall: Dp,
      val borderRadiusTopStart: Dp,
      val borderRadiusTopEnd: Dp,
      val borderRadiusBottomStart: Dp,
      val borderRadiusBottomEnd: Dp,
      val borderRadiusSmallTopStart: Dp,
      val borderRadiusSmallTopEnd: Dp,
      val borderRadiusSmallBottomStart: Dp,
      val borderRadiusSmallBottomEnd: Dp,
    ) {


      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Dimensions) return false
        if (borderRadius != other.borderRadius) return false
        if (borderRadiusSmall != other.borderRadiusSmall) return false
        if (borderWidth != other.borderWidth) return false
        if (spaceBetweenAccessoryText != other.spaceBetweenAccessoryText) return false
        if (spaceBottom != other.spaceBottom) return false
        if (spaceBottomSmall != other.spaceBottomSmall) return false
        if (spaceHorizontal != other.spaceHorizontal) return false
        if (spaceHorizontalSmall != other.spaceHorizontalSmall) return false
        if (spaceTop != other.spaceTop) return false
        if (spaceTopSmall != other.spaceTopSmall) return false
        if (borderRadiusTopStart != other.borderRadiusTopStart) return false
        if (borderRadiusTopEnd != other.borderRadiusTopEnd) return false
        if (borderRadiusBottomStart != other.borderRadiusBottomStart) return false
        if (borderRadiusBottomEnd != other.borderRadiusBottomEnd) return false
        if (borderRadiusSmallTopStart != other.borderRadiusSmallTopStart) return false
        if (borderRadiusSmallTopEnd != other.borderRadiusSmallTopEnd) return false
        if (borderRadiusSmallBottomStart != other.borderRadiusSmallBottomStart) return false
        if (borderRadiusSmallBottomEnd != other.borderRadiusSmallBottomEnd) return false
        return true
      }

      override fun hashCode(): Int {
        var result = borderRadius.hashCode()
        result = 31 * result + borderRadiusSmall.hashCode()
        result = 31 * result + borderWidth.hashCode()
        result = 31 * result + spaceBetweenAccessoryText.hashCode()
        result = 31 * result + spaceBottom.hashCode()
        result = 31 * result + spaceBottomSmall.hashCode()
        result = 31 * result + spaceHorizontal.hashCode()
        result = 31 * result + spaceHorizontalSmall.hashCode()
        result = 31 * result + spaceTop.hashCode()
        result = 31 * result + spaceTopSmall.hashCode()
        result = 31 * result + borderRadiusTopStart.hashCode()
        result = 31 * result + borderRadiusTopEnd.hashCode()
        result = 31 * result + borderRadiusBottomStart.hashCode()
        result = 31 * result + borderRadiusBottomEnd.hashCode()
        result = 31 * result + borderRadiusSmallTopStart.hashCode()
        result = 31 * result + borderRadiusSmallTopEnd.hashCode()
        result = 31 * result + borderRadiusSmallBottomStart.hashCode()
        result = 31 * result + borderRadiusSmallBottomEnd.hashCode()
        return result
      }

      override fun toString(): String = "Dimensions(" +
        "borderRadius=$borderRadius, " +
        "borderRadiusSmall=$borderRadiusSmall, " +
        "borderWidth=$borderWidth, " +
        "spaceBetweenAccessoryText=$spaceBetweenAccessoryText, " +
        "spaceBottom=$spaceBottom, " +
        "spaceBottomSmall=$spaceBottomSmall, " +
        "spaceHorizontal=$spaceHorizontal, " +
        "spaceHorizontalSmall=$spaceHorizontalSmall, " +
        "spaceTop=$spaceTop, " +
        "spaceTopSmall=$spaceTopSmall, " +
        "borderRadiusTopStart=$borderRadiusTopStart, " +
        "borderRadiusTopEnd=$borderRadiusTopEnd, " +
        "borderRadiusBottomStart=$borderRadiusBottomStart, " +
        "borderRadiusBottomEnd=$borderRadiusBottomEnd, " +
        "borderRadiusSmallTopStart=$borderRadiusSmallTopStart, " +
        "borderRadiusSmallTopEnd=$borderRadiusSmallTopEnd, " +
        "borderRadiusSmallBottomStart=$borderRadiusSmallBottomStart, " +
        "borderRadiusSmallBottomEnd=$borderRadiusSmallBottomEnd" +
        ")"

    }
    /**
     * Equality here delegates to TextStyle.equals, which compares the style attributes, not
     * identity.
     */
    class Typographies internal constructor(
      val text: TextStyle,
      val textSmall: TextStyle,
    ) {


      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Typographies) return false
        if (text != other.text) return false
        if (textSmall != other.textSmall) return false
        return true
      }

      /**
       * For example, if text hashes to 2 and textSmall hashes to 5, the result is 31 * 2 + 5 = 67.
       * Swapping the two fields gives 31 * 5 + 2 = 157, so field order affects the hash.
       */
      override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + textSmall.hashCode()
        return result
      }

      override fun toString(): String = "Typographies(" +
        "text=$text, " +
        "textSmall=$textSmall" +
        ")"

    }
  }
  /**
   * Divider follows the same pattern as Chip: a public constructor over token sets whose
   * constructors are internal.
   */
  class Divider(
    val colors: Colors,
    val dimensions: Dimensions,
    val typographies: Typographies,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Divider) return false
      if (colors != other.colors) return false
      if (dimensions != other.dimensions) return false
      if (typographies != other.typographies) return false
      return true
    }

    override fun hashCode(): Int {
      var result = colors.hashCode()
      result = 31 * result + dimensions.hashCode()
      result = 31 * result + typographies.hashCode()
      return result
    }

    override fun toString(): String = "Divider(" +
      "colors=$colors, " +
      "dimensions=$dimensions, " +
      "typographies=$typographies" +
      ")"

    /**
     * This is distinct from Chip.Colors, with different fields and a different type.
     */
    class Colors internal constructor(
      val borderHigh: Color,
      val borderLow: Color,
      val foreground: Color,
    ) {


      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // `Colors` here means Divider.Colors, so comparing against a Chip.Colors returns false.
        if (other !is Colors) return false
        if (borderHigh != other.borderHigh) return false
        if (borderLow != other.borderLow) return false
        if (foreground != other.foreground) return false
        return true
      }

      override fun hashCode(): Int {
        var result = borderHigh.hashCode()
        result = 31 * result + borderLow.hashCode()
        result = 31 * result + foreground.hashCode()
        return result
      }

      override fun toString(): String = "Colors(" +
        "borderHigh=$borderHigh, " +
        "borderLow=$borderLow, " +
        "foreground=$foreground" +
        ")"

    }
    class Dimensions internal constructor(
      val borderWidth: Dp,
      val spaceBetween: Dp,
    ) {


      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Dimensions) return false
        if (borderWidth != other.borderWidth) return false
        if (spaceBetween != other.spaceBetween) return false
        return true
      }

      override fun hashCode(): Int {
        var result = borderWidth.hashCode()
        result = 31 * result + spaceBetween.hashCode()
        return result
      }

      override fun toString(): String = "Dimensions(" +
        "borderWidth=$borderWidth, " +
        "spaceBetween=$spaceBetween" +
        ")"

    }
    class Typographies internal constructor(
      val text: TextStyle,
    ) {


      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Typographies) return false
        if (text != other.text) return false
        return true
      }

      /**
       * With one field, the hash is simply the TextStyle's hash. This stays consistent with
       * equals, which compares only text.
       */
      override fun hashCode(): Int = text.hashCode()
      override fun toString(): String = "Typographies(" +
        "text=$text" +
        ")"

    }
  }

}
