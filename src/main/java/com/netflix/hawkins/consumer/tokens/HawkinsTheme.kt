/*
 * Declares the theme enumeration and, nested inside it, immutable token holders that group Compose
 * Color, Dp and TextStyle values for each component under colors, dimensions and typographies. A
 * caller builds a component holder from its nested Colors, Dimensions and Typographies objects and
 * then reads tokens back through properties. No method here computes or transforms a token. Most
 * holders are Kotlin data classes. Chip, Divider and InputPinCode with their nested classes, and
 * InputPhoneNumber itself, write equals, hashCode and toString by hand, using the same
 * field-by-field pattern and the multiplier 31. Nested classes of an enum are static members, so
 * every entry shares them and none of them refers to an entry.
 */
package com.netflix.hawkins.consumer.tokens

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/**
 * Represents the different styling themes available in the Hawkins Design System.
 */
enum class HawkinsTheme {
    /**
     * Entries take no constructor arguments and have no bodies. Declaration order fixes each
     * ordinal (Base 0, Eclipse 1, Debug 2) and the order of values(), so inserting or reordering
     * entries changes any ordinal or compareTo result a caller relies on.
     */
    Base,
    /**
     * Like Base, Eclipse has no token set attached in these declarations; nothing here maps an
     * entry to a Button, Chip or any other holder.
     */
    Eclipse,
    /**
     * Debug is the last entry, so it has ordinal 2 and is the final element of values(). The
     * semicolon ends the entry list, which is required before the enum body can declare the nested
     * classes that follow.
     */
    Debug;

    /**
     * Design tokens of the button component: its colors, dimensions and typographies.
     */
    data class Button(
        val colors: Colors,
        val dimensions: Dimensions,
        val typographies: Typographies
    ) {

        /**
         * Color tokens of the button for its default, disabled, pressed and ripple states.
         */
        data class Colors(
            val borderSupplemental: Color,
            val borderSupplementalDisabled: Color,
            val borderSupplementalPressed: Color,
            val foregroundBrand: Color,
            val foregroundBrandDisabled: Color,
            val foregroundPrimary: Color,
            val foregroundPrimaryDisabled: Color,
            val foregroundSecondary: Color,
            val foregroundSecondaryDisabled: Color,
            val foregroundSupplemental: Color,
            val foregroundSupplementalDisabled: Color,
            val foregroundTertiary: Color,
            val foregroundTertiaryDisabled: Color,
            val surfaceBrand: Color,
            val surfaceBrandDisabled: Color,
            val surfaceBrandPressed: Color,
            val surfaceBrandRipple: Color,
            val surfacePrimary: Color,
            val surfacePrimaryDisabled: Color,
            val surfacePrimaryPressed: Color,
            val surfacePrimaryRipple: Color,
            val surfaceSecondary: Color,
            val surfaceSecondaryDisabled: Color,
            val surfaceSecondaryPressed: Color,
            val surfaceSecondaryRipple: Color,
            val surfaceSupplemental: Color,
            val surfaceSupplementalDisabled: Color,
            val surfaceSupplementalPressed: Color,
            val surfaceSupplementalRipple: Color,
            val surfaceTertiary: Color,
            val surfaceTertiaryPressed: Color,
            val surfaceTertiaryRipple: Color
        )

    // ---- from HawkinsTheme.2.kt (the button's dimensions and typographies)

        data class Dimensions(
            val borderRadius: Dp,
            val borderWidth: Dp,
            val spaceBetweenIconText: Dp,
            val spaceBottom: Dp,
            val spaceBottomLarge: Dp,
            val spaceBottomSmall: Dp,
            val spaceHorizontal: Dp,
            val spaceHorizontalLarge: Dp,
            val spaceHorizontalSmall: Dp,
            val spaceTop: Dp,
            val spaceTopLarge: Dp,
            val spaceTopSmall: Dp,
        )

        /**
         * Holds three label sizes. Data class equality compares all three TextStyle values, so two
         * Button instances are equal only when these styles match as well as every color and
         * dimension.
         */
        data class Typographies(
            val text: TextStyle,
            val textLarge: TextStyle,
            val textSmall: TextStyle,
        )
    }

    /**
     * Countdown counterpart of Button with the same three-part shape. Its nested types are
     * distinct classes, so a Button.Colors, Dimensions or Typographies cannot be passed where
     * these are expected.
     */
    data class ButtonCountdown(
        val colors: Colors,
        val dimensions: Dimensions,
        val typographies: Typographies,
    ) {

        /**
         * Fill and track come in pairs for both foreground and surface. Only the surface pair has
         * pressed variants, only the surface has a ripple color, and neither pair has a disabled
         * variant.
         */
        data class Colors(
            val foregroundFill: Color,
            val foregroundTrack: Color,
            val surfaceFill: Color,
            val surfaceFillPressed: Color,
            val surfaceRipple: Color,
            val surfaceTrack: Color,
            val surfaceTrackPressed: Color,
        )

        /**
         * Has the same spacing fields as Button.Dimensions in the same order but no borderWidth.
         * That gives 11 arguments here against 12 there, so a positional constructor call written
         * for one type will not compile against the other.
         */
        data class Dimensions(
            val borderRadius: Dp,
            val spaceBetweenIconText: Dp,
            val spaceBottom: Dp,
            val spaceBottomLarge: Dp,
            val spaceBottomSmall: Dp,
            val spaceHorizontal: Dp,
            val spaceHorizontalLarge: Dp,
            val spaceHorizontalSmall: Dp,
            val spaceTop: Dp,
            val spaceTopLarge: Dp,
            val spaceTopSmall: Dp,
        )

        /**
         * Has the same shape as Button.Typographies but is a separate type. Data class equals
         * checks the runtime class, so the two never compare equal even when every style is
         * identical.
         */
        data class Typographies(
            val text: TextStyle,
            val textLarge: TextStyle,
            val textSmall: TextStyle,
        )
    }

    // ---- from HawkinsTheme.3.kt

    /**
     * Color and dimension tokens of a button icon.
     */
    data class ButtonIcon(
        val colors: Colors,
        val dimensions: Dimensions,
    ) {
        /**
         * Border, foreground and surface colors of a button icon, including disabled,
         * pressed and ripple variants.
         */
        data class Colors(
            val borderBrand: Color,
            val borderBrandDisabled: Color,
            val borderBrandPressed: Color,
            val borderSupplemental: Color,
            val borderSupplementalDisabled: Color,
            val borderSupplementalPressed: Color,
            val foregroundBrand: Color,
            val foregroundBrandDisabled: Color,
            val foregroundPrimary: Color,
            val foregroundPrimaryDisabled: Color,
            val foregroundSecondary: Color,
            val foregroundSecondaryDisabled: Color,
            val foregroundSupplemental: Color,
            val foregroundSupplementalDisabled: Color,
            val foregroundTertiary: Color,
            val foregroundTertiaryDisabled: Color,
            val surfaceBrand: Color,
            val surfaceBrandDisabled: Color,
            val surfaceBrandPressed: Color,
            val surfaceBrandRipple: Color,
            val surfacePrimary: Color,
            val surfacePrimaryDisabled: Color,
            val surfacePrimaryPressed: Color,
            val surfacePrimaryRipple: Color,
            val surfaceSecondary: Color,
            val surfaceSecondaryDisabled: Color,
            val surfaceSecondaryPressed: Color,
            val surfaceSecondaryRipple: Color,
            val surfaceSupplemental: Color,
            val surfaceSupplementalDisabled: Color,
            val surfaceSupplementalPressed: Color,
            val surfaceSupplementalRipple: Color,
            val surfaceTertiary: Color,
            val surfaceTertiaryPressed: Color,
            val surfaceTertiaryRipple: Color,
        )

        /**
         * Border radius, border width and spacing of a button icon.
         */
        data class Dimensions(
            val borderRadius: Dp,
            val borderRadiusLarge: Dp,
            val borderRadiusSmall: Dp,
            val borderWidth: Dp,
            val space: Dp,
            val spaceLarge: Dp,
            val spaceSmall: Dp,
        )
    }

    // ---- from HawkinsTheme.4.kt

    data class Checkbox(
            val colors: Colors,
            val dimensions: Dimensions,
            val typographies: Typographies,
        ) {
        /**
         * Disabled variants exist only for the border, description, label and selected surface.
         * Error shows up as a border and a message color, and surfaceRipple is the only ripple
         * token.
         */
        data class Colors(
            val border: Color,
            val borderDisabled: Color,
            val borderError: Color,
            val foreground: Color,
            val foregroundDescription: Color,
            val foregroundDescriptionDisabled: Color,
            val foregroundLabel: Color,
            val foregroundLabelDisabled: Color,
            val foregroundMessageError: Color,
            val surface: Color,
            val surfaceRipple: Color,
            val surfaceSelected: Color,
            val surfaceSelectedDisabled: Color,
        )

        /**
         * Holds five Dp tokens. Dp equality compares the underlying float value, so two instances
         * are equal only when every value matches exactly, with no tolerance.
         */
        data class Dimensions(
            val borderRadius: Dp,
            val borderWidth: Dp,
            val spaceBetweenText: Dp,
            val spaceBetweenValidationIconMessage: Dp,
            val spaceTextTop: Dp,
        )

        /**
         * Holds only label and message styles; no style field exists for the description, although
         * Colors has description colors.
         */
        data class Typographies(
            val textLabel: TextStyle,
            val textMessage: TextStyle,
        )
    }

    // ---- from HawkinsTheme.5.kt

  class Chip(
    val colors: Colors,
    val dimensions: Dimensions,
    val typographies: Typographies,
  ) {
    /**
     * The identity check returns early for the same instance. The is-check rejects null and other
     * types and smart-casts other so its fields can be read. The three nested holders are then
     * compared through their own equals, each of which checks field by field.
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
     * Folds the nested hashes as 31 * (31 * colors + dimensions) + typographies. With hashes 1, 2
     * and 3 the result is 961 + 62 + 3 = 1026. Int overflow wraps silently, which is harmless for
     * hashing. Any field added to equals must be added here too, so that equal objects keep equal
     * hashes.
     */
    override fun hashCode(): Int {
      var result = colors.hashCode()
      result = 31 * result + dimensions.hashCode()
      result = 31 * result + typographies.hashCode()
      return result
    }

    /**
     * Uses the data class layout, and the nested holders print through their own toString, so the
     * result contains every token of the chip.
     */
    override fun toString(): String = "Chip(" +
      "colors=$colors, " +
      "dimensions=$dimensions, " +
      "typographies=$typographies" +
      ")"

    /**
     * The constructor is internal, so only code in the same module can create one, while Chip's
     * constructor is public. Code outside the module can therefore build a Chip only from a Colors
     * instance it has been given. This is not a data class, so it has no copy or componentN
     * functions.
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
       * Compares all fourteen colors in declaration order and returns at the first mismatch. Color
       * is a value class over a packed value, so two colors with the same packed value are equal.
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
       * Folds the same fourteen fields as equals. Their order changes the resulting number but not
       * correctness; what must hold is that every field compared in equals also feeds this hash.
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

      /**
       * The field labels are string literals, so renaming a property leaves the old name in this
       * output unless the matching literal is edited too.
       */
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
     * Holds single borderRadius and borderRadiusSmall values plus four per-corner values for each.
     * Nothing here derives the corner values from the single value, so a caller must supply all
     * eighteen Dp values explicitly.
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

      /**
       * Checks all eighteen Dp fields in declaration order and stops at the first difference, so
       * the per-corner radii count toward equality just like the single radii.
       */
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

      /**
       * Uses the same eighteen fields as equals. After the first two steps, hashes of 5 and 2 give
       * 31 * 5 + 2 = 157, and sixteen more multiply-and-add steps follow.
       */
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

      /**
       * Prints all eighteen fields in declaration order, with literal labels that must be kept in
       * step with any property rename.
       */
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
     * Holds regular and small text styles, with the same internal-constructor restriction as
     * Colors and Dimensions.
     */
    class Typographies internal constructor(
      val text: TextStyle,
      val textSmall: TextStyle,
    ) {

      /**
       * Equality depends on TextStyle.equals for both styles; a difference in either one makes the
       * holders unequal.
       */
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Typographies) return false
        if (text != other.text) return false
        if (textSmall != other.textSmall) return false
        return true
      }

      /**
       * With hashes 7 for text and 3 for textSmall, the result is 31 * 7 + 3 = 220.
       */
      override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + textSmall.hashCode()
        return result
      }

      /**
       * Prints both styles through TextStyle's own toString.
       */
      override fun toString(): String = "Typographies(" +
        "text=$text, " +
        "textSmall=$textSmall" +
        ")"

    }
  }
  /**
   * Uses the same hand-written pattern as Chip: a public constructor over three holders that only
   * same-module code can construct.
   */
  class Divider(
    val colors: Colors,
    val dimensions: Dimensions,
    val typographies: Typographies,
  ) {
    /**
     * Identity check first, then the type check with smart cast, then the three nested holders in
     * order.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Divider) return false
      if (colors != other.colors) return false
      if (dimensions != other.dimensions) return false
      if (typographies != other.typographies) return false
      return true
    }

    /**
     * Computes 31 * (31 * colors + dimensions) + typographies, the same formula as in Chip.
     */
    override fun hashCode(): Int {
      var result = colors.hashCode()
      result = 31 * result + dimensions.hashCode()
      result = 31 * result + typographies.hashCode()
      return result
    }

    /**
     * The label is the literal "Divider", so a class rename does not change this output by itself.
     */
    override fun toString(): String = "Divider(" +
      "colors=$colors, " +
      "dimensions=$dimensions, " +
      "typographies=$typographies" +
      ")"

    /**
     * Holds two border strengths and a foreground color; border and foreground are separate
     * tokens, and this class does not relate one to the other.
     */
    class Colors internal constructor(
      val borderHigh: Color,
      val borderLow: Color,
      val foreground: Color,
    ) {

      /**
       * Checks all three colors; any single difference makes the holders unequal.
       */
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Colors) return false
        if (borderHigh != other.borderHigh) return false
        if (borderLow != other.borderLow) return false
        if (foreground != other.foreground) return false
        return true
      }

      /**
       * With hashes 1, 2 and 3 the fold gives 31 * (31 * 1 + 2) + 3 = 1026.
       */
      override fun hashCode(): Int {
        var result = borderHigh.hashCode()
        result = 31 * result + borderLow.hashCode()
        result = 31 * result + foreground.hashCode()
        return result
      }

      /**
       * Prints all three colors in declaration order.
       */
      override fun toString(): String = "Colors(" +
        "borderHigh=$borderHigh, " +
        "borderLow=$borderLow, " +
        "foreground=$foreground" +
        ")"

    }
    /**
     * Holds a line thickness and a spacing value; there is no radius field.
     */
    class Dimensions internal constructor(
      val borderWidth: Dp,
      val spaceBetween: Dp,
    ) {

      /**
       * Both Dp fields must match exactly for equality.
       */
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Dimensions) return false
        if (borderWidth != other.borderWidth) return false
        if (spaceBetween != other.spaceBetween) return false
        return true
      }

      /**
       * With hashes 4 and 9 the result is 31 * 4 + 9 = 133.
       */
      override fun hashCode(): Int {
        var result = borderWidth.hashCode()
        result = 31 * result + spaceBetween.hashCode()
        return result
      }

      /**
       * Prints both fields with literal labels.
       */
      override fun toString(): String = "Dimensions(" +
        "borderWidth=$borderWidth, " +
        "spaceBetween=$spaceBetween" +
        ")"

    }
    /**
     * Holds a single style field; it still follows the same holder pattern so that all three parts
     * of Divider look alike to callers.
     */
    class Typographies internal constructor(
      val text: TextStyle,
    ) {

      /**
       * Equality reduces to TextStyle equality of the single field once the identity and type
       * checks pass.
       */
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Typographies) return false
        if (text != other.text) return false
        return true
      }

      /**
       * With one field, the 31-fold has no second step, so the hash is just text.hashCode(), the
       * same value the general pattern would give.
       */
      override fun hashCode(): Int = text.hashCode()
      /**
       * Prints the one style wrapped in the class label.
       */
      override fun toString(): String = "Typographies(" +
        "text=$text" +
        ")"

    }
  }

    // ---- from HawkinsTheme.6.kt

    // Theme input with its nested value holders for colors, dimensions and typographies.
    data class Input(
        val colors: HawkinsTheme.Input.Colors,
        val dimensions: HawkinsTheme.Input.Dimensions,
        val typographies: HawkinsTheme.Input.Typographies,
    ) {

        /**
         * Includes foregroundMessageChecking alongside the error, success and warning message
         * colors. InputPhoneNumber.Colors has no checking color, so the two types cannot be
         * converted field for field.
         */
        data class Colors(
            val border: Color,
            val borderDisabled: Color,
            val borderError: Color,
            val borderFocused: Color,
            val borderSuccess: Color,
            val borderWarning: Color,
            val foregroundDescription: Color,
            val foregroundFilled: Color,
            val foregroundFilledDisabled: Color,
            val foregroundLabel: Color,
            val foregroundLabelDisabled: Color,
            val foregroundMessageChecking: Color,
            val foregroundMessageError: Color,
            val foregroundMessageSuccess: Color,
            val foregroundMessageWarning: Color,
            val surface: Color,
            val surfaceDisabled: Color,
            val surfaceRipple: Color,
        )

        /**
         * Holds thirteen Dp tokens, with separate vertical spacing for the empty, filled and small
         * variants. It has neither the spaceBetweenRegion nor the spaceTopLabelFilled token of
         * InputPhoneNumber.Dimensions.
         */
        data class Dimensions(
            val borderRadius: Dp,
            val borderWidth: Dp,
            val spaceBetweenIconText: Dp,
            val spaceBetweenValidationIconMessage: Dp,
            val spaceDescriptionTop: Dp,
            val spaceHorizontal: Dp,
            val spaceHorizontalSmall: Dp,
            val spaceValidationIconVertical: Dp,
            val spaceValidationTop: Dp,
            val spaceVertical: Dp,
            val spaceVerticalFilled: Dp,
            val spaceVerticalFilledSmall: Dp,
            val spaceVerticalSmall: Dp,
        )

        /**
         * Holds four styles: filled text, label, label when filled, and message. Data class
         * equality compares all four.
         */
        data class Typographies(
            val textFilled: TextStyle,
            val textLabel: TextStyle,
            val textLabelFilled: TextStyle,
            val textMessage: TextStyle,
        )
    }

    // ---- from HawkinsTheme.7.kt

  // Colour, dimension and typography tokens of the phone number input.
  public class InputPhoneNumber() {
    /**
     * Delegates to the empty primary constructor, which leaves the three lateinit properties
     * unset, and then assigns them. Only this constructor fills them.
     */
    public constructor(colors: Colors, dimensions: Dimensions, typographies: Typographies) : this() {
      this.colors = colors
      this.dimensions = dimensions
      this.typographies = typographies
    }

    /**
     * The property is lateinit with a private setter, so it can be read anywhere but assigned only
     * inside the class. Reading it before assignment throws UninitializedPropertyAccessException.
     */
    public lateinit var colors: Colors
      private set

    /**
     * Follows the same lateinit and private-setter rule as colors.
     */
    public lateinit var dimensions: Dimensions
      private set

    /**
     * Private, so outside code cannot read this holder's typographies, yet equals, hashCode and
     * toString still use it.
     */
    private lateinit var typographies: Typographies

    /**
     * Reads all three lateinit properties, so comparing an instance built with the no-argument
     * constructor throws instead of returning false.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is InputPhoneNumber) return false
      // The local alias holds other after the smart cast from the is-check above; it is the same
      // object and not a copy.
      val otherTokens = other
      return this.colors == otherTokens.colors && this.dimensions == otherTokens.dimensions &&
          this.typographies == otherTokens.typographies
    }

    /**
     * Combines the three property hashes as 31 * (31 * colors + dimensions) + typographies; it
     * throws under the same condition as equals.
     */
    override fun hashCode(): Int {
      var result = this.colors.hashCode()
      result = 31 * result + this.dimensions.hashCode()
      result = 31 * result + this.typographies.hashCode()
      return result
    }

    /**
     * Reads all three properties, including the private typographies, so the printed text shows
     * values that have no public getter.
     */
    override fun toString(): String {
      return "InputPhoneNumber(colors=${this.colors}, dimensions=${this.dimensions}, typographies=${this.typographies})"
    }

    /**
     * A data class in which three properties are private. Those still take part in equals,
     * hashCode, toString and copy, but code outside the class cannot read them.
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

    /**
     * Has fifteen Dp tokens, including spaceBetweenRegion and spaceTopLabelFilled, which
     * Input.Dimensions lacks. Two of the fields are private but still count toward equality.
     */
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

    /**
     * Every property is private, so outside code can build, compare, copy and print these styles
     * but cannot read any of them.
     */
    public data class Typographies(
      private val textFilled: TextStyle,
      private val textLabel: TextStyle,
      private val textLabelFilled: TextStyle,
      private val textMessage: TextStyle,
    )

    /**
     * A companion object lets the constant be reached as
     * HawkinsTheme.InputPhoneNumber.DEFAULT_INDEX without creating an instance.
     */
    public companion object {
      // A const val is inlined at each use site, so changing this value means recompiling callers
      // in other modules, or they keep the old 0.
      public const val DEFAULT_INDEX: Int = 0
    }
  }

    // ---- from HawkinsTheme.8.kt

    ;

    /**
     * A hand-written holder like Chip, but with a public constructor here and in every nested
     * class, and with equals written as a when block.
     */
    class InputPinCode(
        val colors: Colors,
        val dimensions: Dimensions,
        val typographies: Typographies,
    ) {
        /**
         * Each matching branch returns; when none matches, control falls out of the when to return
         * true. The is-check branch smart-casts other for the branches after it, so a field branch
         * moved above it would not compile.
         */
        override fun equals(other: Any?): Boolean {
            when {
                this === other -> return true
                other !is InputPinCode -> return false
                colors != other.colors -> return false
                dimensions != other.dimensions -> return false
                typographies != other.typographies -> return false
            }
            return true
        }

        /**
         * Computes 31 * (31 * colors + dimensions) + typographies, the same fold as the other
         * hand-written holders.
         */
        override fun hashCode(): Int {
            var i = colors.hashCode()
            i = 31 * i + dimensions.hashCode()
            i = 31 * i + typographies.hashCode()
            return i
        }

        /**
         * The class label and field labels are literals that must be kept in step with renames.
         */
        override fun toString() = "InputPinCode(colors=$colors, dimensions=$dimensions, typographies=${typographies})"

        /**
         * Four properties are private (borderDisabled, surface, surfaceDisabled and
         * surfaceRipple). They are still compared, hashed and printed, but outside code cannot
         * read them.
         */
        class Colors(
            val border: Color,
            private val borderDisabled: Color,
            val borderError: Color,
            val borderFocused: Color,
            val borderSuccess: Color,
            val borderWarning: Color,
            val foreground: Color,
            val foregroundDescription: Color,
            val foregroundDisabled: Color,
            val foregroundMessageError: Color,
            val foregroundMessageSuccess: Color,
            val foregroundMessageWarning: Color,
            private val surface: Color,
            private val surfaceDisabled: Color,
            private val surfaceRipple: Color,
        ) {
            /**
             * Compares all fifteen colors, the private ones included, and returns at the first
             * mismatch.
             */
            override fun equals(other: Any?): Boolean {
                when {
                    this === other -> return true
                    other !is Colors -> return false
                    border != other.border -> return false
                    borderDisabled != other.borderDisabled -> return false
                    borderError != other.borderError -> return false
                    borderFocused != other.borderFocused -> return false
                    borderSuccess != other.borderSuccess -> return false
                    borderWarning != other.borderWarning -> return false
                    foreground != other.foreground -> return false
                    foregroundDescription != other.foregroundDescription -> return false
                    foregroundDisabled != other.foregroundDisabled -> return false
                    foregroundMessageError != other.foregroundMessageError -> return false
                    foregroundMessageSuccess != other.foregroundMessageSuccess -> return false
                    foregroundMessageWarning != other.foregroundMessageWarning -> return false
                    surface != other.surface -> return false
                    surfaceDisabled != other.surfaceDisabled -> return false
                    surfaceRipple != other.surfaceRipple -> return false
                }
                return true
            }

            /**
             * Folds the same fifteen fields as equals, private ones included, so equal objects
             * keep equal hashes.
             */
            override fun hashCode(): Int {
                var i = border.hashCode()
                i = 31 * i + borderDisabled.hashCode()
                i = 31 * i + borderError.hashCode()
                i = 31 * i + borderFocused.hashCode()
                i = 31 * i + borderSuccess.hashCode()
                i = 31 * i + borderWarning.hashCode()
                i = 31 * i + foreground.hashCode()
                i = 31 * i + foregroundDescription.hashCode()
                i = 31 * i + foregroundDisabled.hashCode()
                i = 31 * i + foregroundMessageError.hashCode()
                i = 31 * i + foregroundMessageSuccess.hashCode()
                i = 31 * i + foregroundMessageWarning.hashCode()
                i = 31 * i + surface.hashCode()
                i = 31 * i + surfaceDisabled.hashCode()
                i = 31 * i + surfaceRipple.hashCode()
                return i
            }

            /**
             * Prints the private colors as well, so the text shows values that have no public
             * getter.
             */
            override fun toString(): String {
                return "Colors(border=${border}, borderDisabled=${borderDisabled}, borderError=${borderError}, borderFocused=${borderFocused}, borderSuccess=${borderSuccess}, borderWarning=${borderWarning}, foreground=${foreground}, foregroundDescription=${foregroundDescription}, foregroundDisabled=${foregroundDisabled}, foregroundMessageError=${foregroundMessageError}, foregroundMessageSuccess=${foregroundMessageSuccess}, foregroundMessageWarning=${foregroundMessageWarning}, surface=${surface}, surfaceDisabled=${surfaceDisabled}, surfaceRipple=${surfaceRipple})"
            }
        }

        /**
         * Two spacings are private, spaceDescriptionTop and spaceValidationIconVertical, and both
         * still count toward equality.
         */
        class Dimensions(
            val borderRadius: Dp,
            val borderWidth: Dp,
            val spaceBetweenItems: Dp,
            private val spaceDescriptionTop: Dp,
            val spaceHorizontal: Dp,
            val spaceHorizontalSmall: Dp,
            private val spaceValidationIconVertical: Dp,
            val spaceValidationTop: Dp,
            val spaceVertical: Dp,
            val spaceVerticalSmall: Dp,
        ) {
            /**
             * Compares all ten Dp fields, the two private ones included, in declaration order.
             */
            override fun equals(other: Any?): Boolean {
                when {
                    this === other -> return true
                    other !is Dimensions -> return false
                    borderRadius != other.borderRadius -> return false
                    borderWidth != other.borderWidth -> return false
                    spaceBetweenItems != other.spaceBetweenItems -> return false
                    spaceDescriptionTop != other.spaceDescriptionTop -> return false
                    spaceHorizontal != other.spaceHorizontal -> return false
                    spaceHorizontalSmall != other.spaceHorizontalSmall -> return false
                    spaceValidationIconVertical != other.spaceValidationIconVertical -> return false
                    spaceValidationTop != other.spaceValidationTop -> return false
                    spaceVertical != other.spaceVertical -> return false
                    spaceVerticalSmall != other.spaceVerticalSmall -> return false
                }
                return true
            }

            /**
             * Folds the same ten fields as equals, in the same order.
             */
            override fun hashCode(): Int {
                var i = borderRadius.hashCode()
                i = 31 * i + borderWidth.hashCode()
                i = 31 * i + spaceBetweenItems.hashCode()
                i = 31 * i + spaceDescriptionTop.hashCode()
                i = 31 * i + spaceHorizontal.hashCode()
                i = 31 * i + spaceHorizontalSmall.hashCode()
                i = 31 * i + spaceValidationIconVertical.hashCode()
                i = 31 * i + spaceValidationTop.hashCode()
                i = 31 * i + spaceVertical.hashCode()
                i = 31 * i + spaceVerticalSmall.hashCode()
                return i
            }

            /**
             * Prints all ten fields, the private ones included.
             */
            override fun toString(): String {
                return "Dimensions(borderRadius=${borderRadius}, borderWidth=${borderWidth}, spaceBetweenItems=${spaceBetweenItems}, spaceDescriptionTop=${spaceDescriptionTop}, spaceHorizontal=${spaceHorizontal}, spaceHorizontalSmall=${spaceHorizontalSmall}, spaceValidationIconVertical=${spaceValidationIconVertical}, spaceValidationTop=${spaceValidationTop}, spaceVertical=${spaceVertical}, spaceVerticalSmall=${spaceVerticalSmall})"
            }
        }

        /**
         * Holds regular, message and small styles; all three are public.
         */
        class Typographies(
            val text: TextStyle,
            val textMessage: TextStyle,
            val textSmall: TextStyle,
        ) {
            /**
             * When no branch fires, all three styles match, so control reaches return true.
             */
            override fun equals(other: Any?): Boolean {
                when {
                    this === other -> return true
                    other !is Typographies -> return false
                    text != other.text -> return false
                    textMessage != other.textMessage -> return false
                    textSmall != other.textSmall -> return false
                }
                return true
            }

            /**
             * With hashes 1, 2 and 3 the fold gives 31 * (31 * 1 + 2) + 3 = 1026.
             */
            override fun hashCode(): Int {
                var i = text.hashCode()
                i = 31 * i + textMessage.hashCode()
                i = 31 * i + textSmall.hashCode()
                return i
            }

            /**
             * Prints the three styles in declaration order.
             */
            override fun toString() = "Typographies(text=$text, textMessage=$textMessage, textSmall=${textSmall})"
        }
    }

    // ---- from HawkinsTheme.9.kt

    data class Loader(
        val colors: Colors
    ) {
        /**
         * Holds two surface colors only; Loader has no dimensions or typographies.
         */
        data class Colors(
            val surfaceAndroid: Color,
            val surfaceAndroidBrand: Color
        )
    }

    /**
     * Carries colors and typographies but no Dimensions, unlike most holders here.
     */
    data class TextLink(
        val colors: Colors,
        val typographies: Typographies
    ) {
        /**
         * Primary and secondary links each have a default, a disabled and a pressed color.
         */
        data class Colors(
            val foregroundPrimary: Color,
            val foregroundPrimaryDisabled: Color,
            val foregroundPrimaryPressed: Color,
            val foregroundSecondary: Color,
            val foregroundSecondaryDisabled: Color,
            val foregroundSecondaryPressed: Color
        )

        /**
         * The pressed state gets its own TextStyle and not only its own color; no disabled style
         * exists.
         */
        data class Typographies(
            val text: TextStyle,
            val textPressed: TextStyle
        )
    }

    /**
     * Has the same three-part shape as Input but is a separate type with fewer tokens in each
     * part.
     */
    data class InputTextArea(
        val colors: Colors,
        val dimensions: Dimensions,
        val typographies: Typographies
    ) {

        /**
         * Has seventeen colors, the same as Input.Colors minus surfaceRipple; there is no ripple
         * token for this component.
         */
        data class Colors(
            val border: Color,
            val borderDisabled: Color,
            val borderError: Color,
            val borderFocused: Color,
            val borderSuccess: Color,
            val borderWarning: Color,
            val foregroundDescription: Color,
            val foregroundFilled: Color,
            val foregroundFilledDisabled: Color,
            val foregroundLabel: Color,
            val foregroundLabelDisabled: Color,
            val foregroundMessageChecking: Color,
            val foregroundMessageError: Color,
            val foregroundMessageSuccess: Color,
            val foregroundMessageWarning: Color,
            val surface: Color,
            val surfaceDisabled: Color
        )

        /**
         * Has ten Dp tokens. It lacks Input's spaceHorizontalSmall, spaceVerticalSmall and
         * spaceVerticalFilledSmall, so there are no small-size spacings here.
         */
        data class Dimensions(
            val borderRadius: Dp,
            val borderWidth: Dp,
            val spaceBetweenIconText: Dp,
            val spaceBetweenValidationIconMessage: Dp,
            val spaceDescriptionTop: Dp,
            val spaceHorizontal: Dp,
            val spaceValidationIconVertical: Dp,
            val spaceValidationTop: Dp,
            val spaceVertical: Dp,
            val spaceVerticalFilled: Dp
        )

        /**
         * Uses the same four style names as Input.Typographies, but data class equals checks the
         * class, so instances of the two types never compare equal.
         */
        data class Typographies(
            val textFilled: TextStyle,
            val textLabel: TextStyle,
            val textLabelFilled: TextStyle,
            val textMessage: TextStyle
        )
    }
}
