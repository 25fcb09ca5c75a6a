package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.color.ColorToken

// Every key currently resolves to the same token.
fun colorTokenFor(key: ColorToken.Key): ColorToken {
    // The key is not read, so no key can miss or fail here.
    return DefaultColorToken
}
