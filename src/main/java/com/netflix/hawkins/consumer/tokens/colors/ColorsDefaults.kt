package com.netflix.hawkins.consumer.tokens.colors

import com.netflix.hawkins.consumer.tokens.color.ColorToken

/** The token the lookup shortcuts of this package hand out: the full contrast colour. */
object DefaultColorToken : ColorToken by ContrastToken
