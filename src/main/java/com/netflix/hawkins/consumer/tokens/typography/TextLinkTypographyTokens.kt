package com.netflix.hawkins.consumer.tokens.typography

import com.netflix.hawkins.consumer.tokens.TokenSet.TypographyTokens

/*
 * Text link typography tokens: the plain and pressed styles on the sibling 16/16Alt tokens.
 */

object TextLinkText : TypographyTokens by ComponentRegular16Typography
object TextLinkTextPressed : TypographyTokens by ComponentRegular16AltTypography
