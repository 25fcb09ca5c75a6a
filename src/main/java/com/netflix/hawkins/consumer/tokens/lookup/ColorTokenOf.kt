package com.netflix.hawkins.consumer.tokens.lookup

import com.netflix.hawkins.consumer.tokens.color.ColorToken

/** The token itself, as the profile card's error icon looks it up. */
fun colorTokenOf(token: ColorToken): ColorToken = token
