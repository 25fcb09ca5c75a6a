package com.netflix.hawkins.consumer.tokens.model

/*
 * The model names under which components ask for the colour and typography tokens.
 */

typealias ColorToken = com.netflix.hawkins.consumer.tokens.color.ColorToken
typealias TypographyToken = com.netflix.hawkins.consumer.tokens.TokenSet.TypographyTokens
