package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R

/**
 * Singleton that maps "x" (the close icon) to its four size-specific drawable ids.
 */
public object Close : HawkinsIcon {
    override fun iconName(): String = "x"

    override fun smallIcon(): Int = R.drawable.ic_hawkins_x_small

    override fun standardIcon(): Int = R.drawable.ic_hawkins_x_standard

    override fun largeIcon(): Int = R.drawable.ic_hawkins_x_large

    override fun jumboIcon(): Int = R.drawable.ic_hawkins_x_jumbo

    private val category: HawkinsIcon.Category = HawkinsIcon.Category.Navigation
}
