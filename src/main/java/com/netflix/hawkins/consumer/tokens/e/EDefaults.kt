package com.netflix.hawkins.consumer.tokens.e

import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.colors.ContrastToken

/** The token the no-op lookup hands out: the full contrast colour. */
object DefaultColors : ColorToken by ContrastToken
