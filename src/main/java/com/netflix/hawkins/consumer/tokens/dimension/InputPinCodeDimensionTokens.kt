/*
 * Gives the pin code input its radius, border, item gap and padding values as NumberToken objects
 * delegating to shared number tokens, so each value in any theme is that of its delegate.
 */
package com.netflix.hawkins.consumer.tokens.dimension

import com.netflix.hawkins.consumer.tokens.model.NumberToken
import com.netflix.hawkins.consumer.tokens.numbers.*

/*
 * Pin code input dimension tokens (dp), each on an existing number token of that value.
 */

object InputPinCodeBorderRadius : NumberToken by ComponentFour
object InputPinCodeBorderWidth : NumberToken by ComponentOne
object InputPinCodeSpaceBetweenItems : NumberToken by ComponentEight
object InputPinCodeSpaceDescriptionTop : NumberToken by ComponentEight
object InputPinCodeSpaceHorizontal : NumberToken by ComponentSixteen
object InputPinCodeSpaceHorizontalSmall : NumberToken by ComponentTwelve
/**
 * The only token here on a Foundational rather than a Component token.
 */
object InputPinCodeSpaceValidationIconVertical : NumberToken by FoundationalZero
object InputPinCodeSpaceValidationTop : NumberToken by ComponentEight
/**
 * Shares its delegate with ChipBorderRadius, so editing that token changes both.
 */
object InputPinCodeSpaceVertical : NumberToken by ComponentTwentyEclipseTwelve
object InputPinCodeSpaceVerticalSmall : NumberToken by ComponentEleven
