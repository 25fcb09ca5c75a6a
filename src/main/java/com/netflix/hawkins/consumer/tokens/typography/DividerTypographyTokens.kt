package com.netflix.hawkins.consumer.tokens.typography

import com.netflix.hawkins.consumer.tokens.TokenSet.TypographyTokens

/*
 * Divider typography token (its label text).
 */

object DividerText : TypographyTokens by ComponentRegular12Typography
