/*
 * Provides the "link-out" icon as a singleton that returns a fixed drawable resource id for each
 * of the four sizes; its Navigation category is declared before the accessors.
 */
package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R

public object LinkOut : HawkinsIcon {
    private val category: HawkinsIcon.Category = HawkinsIcon.Category.Navigation

    override fun iconName(): String = "link-out"

    override fun smallIcon(): Int = R.drawable.ic_hawkins_link_out_small

    override fun standardIcon(): Int = R.drawable.ic_hawkins_link_out_standard

    override fun largeIcon(): Int = R.drawable.ic_hawkins_link_out_large

    override fun jumboIcon(): Int = R.drawable.ic_hawkins_link_out_jumbo
}
