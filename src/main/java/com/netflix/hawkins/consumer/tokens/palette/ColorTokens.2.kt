package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.color.ColorToken

// Every group resolves to the same token.
public fun colorToken(group: ColorToken.MetricGroup): ColorToken = DefaultToken
