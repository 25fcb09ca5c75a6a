package com.netflix.hawkins.consumer.tokens.typography

import com.netflix.hawkins.consumer.tokens.TokenSet.TypographyTokens

/*
 * Pin code input typography tokens: the digit text (large and small) and the validation message.
 */

object InputPinCodeText : TypographyTokens by ComponentMedium24AltTypography
object InputPinCodeTextMessage : TypographyTokens by ComponentRegular12Typography
object InputPinCodeTextSmall : TypographyTokens by FunctionalMedium20Typography
