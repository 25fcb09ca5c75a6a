package com.netflix.hawkins.consumer.tokens.dimension

import com.netflix.hawkins.consumer.tokens.model.NumberToken
import com.netflix.hawkins.consumer.tokens.numbers.*

/*
 * Button icon dimension tokens (dp), each on an existing number token of that value; the button
 * icon builder (tokens/compose/ButtonIcon.kt) imports them under its short names.
 */

object ButtonIconBorderRadius : NumberToken by ComponentFourSecond
object ButtonIconBorderRadiusLarge : NumberToken by ComponentFourEclipseTwelveSecond
object ButtonIconBorderRadiusSmall : NumberToken by ComponentFour
object ButtonIconBorderWidth : NumberToken by ComponentOne
object ButtonIconSpace : NumberToken by ComponentTen
object ButtonIconSpaceLarge : NumberToken by ComponentTwelve
object ButtonIconSpaceSmall : NumberToken by ComponentSixThird
