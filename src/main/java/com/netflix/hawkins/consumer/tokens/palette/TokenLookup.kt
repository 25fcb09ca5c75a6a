package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.color.ColorToken

// Every key resolves to the same token.
fun tokenFor(key: ColorToken.Key): ColorToken =
    DefaultToken
