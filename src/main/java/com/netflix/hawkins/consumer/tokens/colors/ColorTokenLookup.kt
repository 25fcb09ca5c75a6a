/*
 * Maps a metric set to a color token; any metricSet passed in yields DefaultColorToken.
 */
package com.netflix.hawkins.consumer.tokens.colors

import com.netflix.hawkins.consumer.tokens.color.ColorToken

public fun getColorToken(metricSet: ColorToken.MetricSet): ColorToken {
    return DefaultColorToken
}
