/*
 * Represents the "play" icon as a shared object that maps each of the four sizes to a drawable
 * resource id, with the MediaPlayerControls category.
 */
package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R

public object Play : HawkinsIcon {
    override fun iconName(): String = "play"

    override fun smallIcon(): Int = R.drawable.ic_hawkins_play_small

    override fun standardIcon(): Int = R.drawable.ic_hawkins_play_standard

    override fun largeIcon(): Int = R.drawable.ic_hawkins_play_large

    override fun jumboIcon(): Int = R.drawable.ic_hawkins_play_jumbo

    private val category: HawkinsIcon.Category = HawkinsIcon.Category.MediaPlayerControls
}
