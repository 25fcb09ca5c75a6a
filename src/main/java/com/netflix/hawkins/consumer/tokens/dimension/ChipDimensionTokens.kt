package com.netflix.hawkins.consumer.tokens.dimension

import com.netflix.hawkins.consumer.tokens.model.NumberToken
import com.netflix.hawkins.consumer.tokens.numbers.*

/*
 * Chip dimension tokens (dp), each on an existing number token of that value: 40dp (standard) and
 * 32dp (small) chips with rounded ends.
 */

object ChipBorderRadius : NumberToken by ComponentTwentyEclipseTwelve
object ChipBorderRadiusSmall : NumberToken by ComponentSixteen
object ChipBorderRadiusSingleIcon : NumberToken by ComponentTwentyEclipseTwelve
object ChipBorderWidth : NumberToken by ComponentOne
object ChipSpaceBetweenAccessoryText : NumberToken by ComponentEight
object ChipSpaceBottom : NumberToken by ComponentEight
object ChipSpaceBottomSmall : NumberToken by ComponentSix
object ChipSpaceHorizontal : NumberToken by ComponentSixteen
object ChipSpaceHorizontalSmall : NumberToken by ComponentTwelve
object ChipSpaceTop : NumberToken by ComponentEight
object ChipSpaceTopSmall : NumberToken by ComponentSix
