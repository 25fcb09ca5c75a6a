/*
 * Provides the downward chevron as a stateless singleton: the name "chevron-down" plus one
 * compile-time drawable id for each size from small to jumbo, under the Navigation category.
 */
package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R

public object ChevronDown : HawkinsIcon {
    override fun iconName(): String = "chevron-down"

    override fun smallIcon(): Int = R.drawable.ic_hawkins_chevron_down_small

    override fun standardIcon(): Int = R.drawable.ic_hawkins_chevron_down_standard

    override fun largeIcon(): Int = R.drawable.ic_hawkins_chevron_down_large

    override fun jumboIcon(): Int = R.drawable.ic_hawkins_chevron_down_jumbo

    private val category: HawkinsIcon.Category = HawkinsIcon.Category.Navigation
}
