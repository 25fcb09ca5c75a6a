package com.netflix.hawkins.consumer.tokens.values

import com.netflix.hawkins.consumer.tokens.color.ColorToken

/** The token whose colour a screen reads (see [com.netflix.hawkins.consumer.tokens.compose.getColor]). */
fun colorValue(token: ColorToken): ColorToken = token
