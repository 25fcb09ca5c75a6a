package com.netflix.hawkins.consumer.tokens.color

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme

/**
 * A colour design token: an RGBA value per theme and per colour mode. A theme or mode may lack an
 * entry.
 */
interface ColorToken {
    fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>>

    /** One RGBA colour, each channel 0 to 255. */
    data class Rgba(val red: Int, val green: Int, val blue: Int, val alpha: Int)

    /** Keys, sets and groups by which the lookup helpers pick a token. */
    interface Key
    interface MetricSet
    interface MetricGroup

    /** Receiver of the named palette shortcuts (`ColorToken.HawkinsColors.accent`, …). */
    object HawkinsColors

    companion object
}
