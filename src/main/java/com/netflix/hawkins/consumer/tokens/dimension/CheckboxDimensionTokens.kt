package com.netflix.hawkins.consumer.tokens.dimension

import com.netflix.hawkins.consumer.tokens.model.NumberToken
import com.netflix.hawkins.consumer.tokens.numbers.*

/*
 * Checkbox dimension tokens (dp), each on an existing number token of that value.
 */

object CheckboxBorderRadius : NumberToken by ComponentFour
object CheckboxBorderWidth : NumberToken by ComponentOne
object CheckboxSpaceBetweenText : NumberToken by ComponentFourSecond
object CheckboxSpaceBetweenValidationIconMessage : NumberToken by ComponentSix
object CheckboxSpaceTextTop : NumberToken by ComponentTen
