/*
 * Supplies the left-arrow icon as a single shared HawkinsIcon: "arrow-left-automirrored" is its
 * name, each of the four sizes maps to a fixed automirrored drawable resource id, and it is tagged
 * with the Navigation category.
 */
package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R

public object ArrowLeftAutomirrored : HawkinsIcon {
    override fun iconName(): String = "arrow-left-automirrored"

    override fun smallIcon(): Int = R.drawable.ic_hawkins_arrow_left_small_automirrored

    override fun standardIcon(): Int = R.drawable.ic_hawkins_arrow_left_standard_automirrored

    override fun largeIcon(): Int = R.drawable.ic_hawkins_arrow_left_large_automirrored

    override fun jumboIcon(): Int = R.drawable.ic_hawkins_arrow_left_jumbo_automirrored

    private val category: HawkinsIcon.Category = HawkinsIcon.Category.Navigation
}
