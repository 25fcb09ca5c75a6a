package com.netflix.hawkins.consumer.tokens

import androidx.compose.foundation.shape.RoundedCornerShape

/**
 * Component shape tokens: the corner shape each component is drawn with.
 */
object ComponentTokens {
    interface Metrics {
        val shape: RoundedCornerShape
    }
}
