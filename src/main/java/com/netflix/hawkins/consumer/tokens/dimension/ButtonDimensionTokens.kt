/*
 * Names each button's radius, border and padding value as a NumberToken with no value of its own,
 * delegating to a shared number token. Changing a shared token moves every button value on it.
 * Small, default and large buttons each get top, bottom and horizontal padding.
 */
package com.netflix.hawkins.consumer.tokens.dimension

import com.netflix.hawkins.consumer.tokens.model.NumberToken
import com.netflix.hawkins.consumer.tokens.numbers.*

/*
 * Button dimension tokens (dp), each on the existing number token of that value.
 */

object ButtonBorderRadius : NumberToken by ComponentFour
object ButtonBorderWidth : NumberToken by ComponentOne
object ButtonSpaceBetweenIconText : NumberToken by ComponentEight
object ButtonSpaceBottom : NumberToken by ComponentEight
object ButtonSpaceBottomLarge : NumberToken by ComponentTwelve
object ButtonSpaceBottomSmall : NumberToken by ComponentSix
object ButtonSpaceHorizontal : NumberToken by ComponentSixteen
object ButtonSpaceHorizontalLarge : NumberToken by ComponentSixteenEclipseSixteen
object ButtonSpaceHorizontalSmall : NumberToken by ComponentTwelve
/**
 * Top padding delegates to ComponentEightSecond, not the ComponentEight the bottom uses, so top
 * and bottom can be changed apart.
 */
object ButtonSpaceTop : NumberToken by ComponentEightSecond
object ButtonSpaceTopLarge : NumberToken by ComponentTwelve
object ButtonSpaceTopSmall : NumberToken by ComponentSixSecond
