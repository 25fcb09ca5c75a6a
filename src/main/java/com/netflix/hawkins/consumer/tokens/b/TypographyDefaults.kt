package com.netflix.hawkins.consumer.tokens.b

import com.netflix.hawkins.consumer.tokens.TokenSet.TypographyTokens as TypographyToken

// Always resolves to the same token, whatever the argument.
public fun defaultToken(source: TypographyToken.Companion): TypographyToken = DefaultTypography
