package com.netflix.hawkins.consumer.tokens.typography

import com.netflix.hawkins.consumer.tokens.TokenSet.TypographyTokens

/*
 * Input field typography tokens (the text area reads the same ones): the entered text, the label
 * while empty and once filled, the description / validation message.
 */

object InputTextFilled : TypographyTokens by ComponentRegular16Typography
object InputTextLabel : TypographyTokens by ComponentRegular16AltTypography
object InputTextLabelFilled : TypographyTokens by ComponentRegular12Typography
object InputTextMessage : TypographyTokens by ComponentRegular12AltTypography
