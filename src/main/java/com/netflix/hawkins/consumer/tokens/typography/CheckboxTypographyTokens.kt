package com.netflix.hawkins.consumer.tokens.typography

import com.netflix.hawkins.consumer.tokens.TokenSet.TypographyTokens

/*
 * Checkbox typography tokens: the label and the description / error message.
 */

object CheckboxTextLabel : TypographyTokens by ComponentRegular16Typography
object CheckboxTextMessage : TypographyTokens by ComponentRegular12AltTypography
