package com.netflix.hawkins.consumer.component.a

import com.netflix.hawkins.consumer.icons.HawkinsIcon

/**
 * Chip Icon class
 */
sealed class ChipIcon {
    /**
     * Chip Icon class based on [HawkinsIcon] class
     */
    data class Icon(val image: HawkinsIcon) : ChipIcon()

    /**
     * Chip Icon class based on Drawable id
     */
    data class Pictogram(val drawable: Int) : ChipIcon()
}
