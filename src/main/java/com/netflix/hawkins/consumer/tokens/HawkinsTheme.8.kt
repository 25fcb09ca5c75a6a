package com.netflix.hawkins.consumer.tokens

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

// The InputPinCode holder and its nested Colors, Dimensions and Typographies classes
// group the theme values for pin code input.
enum class HawkinsTheme {
    Base,
    Eclipse,
    Debug,
    /**
     * The semicolon closes the entry list. It is required because the enum body then declares a
     * class.
     */
    ;

    /**
     * This class is nested in the enum but not tied to any entry, so a holder can be built without
     * choosing Base, Eclipse or Debug. Equality is written by hand over all three groups, so
     * separate holders built from equal values compare equal.
     */
    class InputPinCode(
        val colors: Colors,
        val dimensions: Dimensions,
        val typographies: Typographies,
    ) {
        override fun equals(other: Any?): Boolean {
            when {
                // The identity check skips the field walk when an object is compared with itself.
                // A null argument fails the type check below and returns false.
                this === other -> return true
                other !is InputPinCode -> return false
                colors != other.colors -> return false
                dimensions != other.dimensions -> return false
                typographies != other.typographies -> return false
            }
            return true
        }

        override fun hashCode(): Int {
            // Field order here must match equals. This is not a data class, so any new field has
            // to be added to equals, hashCode and toString by hand.
            var i = colors.hashCode()
            i = 31 * i + dimensions.hashCode()
            i = 31 * i + typographies.hashCode()
            return i
        }

        override fun toString() = "InputPinCode(colors=$colors, dimensions=$dimensions, typographies=${typographies})"

        /**
         * The private fields cannot be read from outside, yet they still count in equals, hashCode
         * and toString. Two instances that differ only in surface or borderDisabled are therefore
         * unequal.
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
             * All fifteen fields are folded in, private ones included, so equal instances always
             * hash alike. Int arithmetic wraps silently on overflow, which does not matter for a
             * hash.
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
             * Private values are printed too, so the output shows the full color set.
             */
            override fun toString(): String {
                return "Colors(border=${border}, borderDisabled=${borderDisabled}, borderError=${borderError}, borderFocused=${borderFocused}, borderSuccess=${borderSuccess}, borderWarning=${borderWarning}, foreground=${foreground}, foregroundDescription=${foregroundDescription}, foregroundDisabled=${foregroundDisabled}, foregroundMessageError=${foregroundMessageError}, foregroundMessageSuccess=${foregroundMessageSuccess}, foregroundMessageWarning=${foregroundMessageWarning}, surface=${surface}, surfaceDisabled=${surfaceDisabled}, surfaceRipple=${surfaceRipple})"
            }
        }

        /**
         * This follows the same pattern as Colors. The private spaceDescriptionTop and
         * spaceValidationIconVertical still count for equality and hashing.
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

            override fun toString(): String {
                return "Dimensions(borderRadius=${borderRadius}, borderWidth=${borderWidth}, spaceBetweenItems=${spaceBetweenItems}, spaceDescriptionTop=${spaceDescriptionTop}, spaceHorizontal=${spaceHorizontal}, spaceHorizontalSmall=${spaceHorizontalSmall}, spaceValidationIconVertical=${spaceValidationIconVertical}, spaceValidationTop=${spaceValidationTop}, spaceVertical=${spaceVertical}, spaceVerticalSmall=${spaceVerticalSmall})"
            }
        }

        /**
         * Equality here rests on TextStyle's own structural equals, so styles built separately
         * with the same attributes match.
         */
        class Typographies(
            val text: TextStyle,
            val textMessage: TextStyle,
            val textSmall: TextStyle,
        ) {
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

            override fun hashCode(): Int {
                // With field hashes a, b and c, the result is 961a + 31b + c. For example, hashes
                // 1, 2 and 3 give 961 + 62 + 3 = 1026.
                var i = text.hashCode()
                i = 31 * i + textMessage.hashCode()
                i = 31 * i + textSmall.hashCode()
                return i
            }

            override fun toString() = "Typographies(text=$text, textMessage=$textMessage, textSmall=${textSmall})"
        }
    }
}
