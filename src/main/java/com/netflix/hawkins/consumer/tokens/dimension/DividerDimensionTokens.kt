package com.netflix.hawkins.consumer.tokens.dimension

import com.netflix.hawkins.consumer.tokens.model.NumberToken
import com.netflix.hawkins.consumer.tokens.numbers.*

/*
 * Divider dimension tokens (dp): border width and line thickness.
 */

object DividerBorderWidth : NumberToken by ComponentOne
object DividerSpaceBetween : NumberToken by ComponentOne
