package com.netflix.hawkins.consumer.tokens.dimension

import com.netflix.hawkins.consumer.tokens.model.NumberToken
import com.netflix.hawkins.consumer.tokens.numbers.*

/*
 * Input field dimension tokens (dp; the text area reads the same ones), each on an existing number
 * token of that value.
 */

object InputBorderRadius : NumberToken by ComponentFour
object InputBorderWidth : NumberToken by ComponentOne
object InputSpaceBetweenIconText : NumberToken by ComponentEight
object InputSpaceBetweenValidationIconMessage : NumberToken by ComponentFourSecond
object InputSpaceDescriptionTop : NumberToken by ComponentFourSecond
object InputSpaceHorizontal : NumberToken by ComponentSixteen
object InputSpaceHorizontalSmall : NumberToken by ComponentTwelve
object InputSpaceValidationIconVertical : NumberToken by FoundationalZero
object InputSpaceValidationTop : NumberToken by ComponentEight
object InputSpaceVertical : NumberToken by ComponentSixteen
object InputSpaceVerticalFilled : NumberToken by ComponentEight
object InputSpaceVerticalFilledSmall : NumberToken by ComponentFourSecond
object InputSpaceVerticalSmall : NumberToken by ComponentTwelve
