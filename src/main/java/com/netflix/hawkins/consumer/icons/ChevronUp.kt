/*
 * Maps the "chevron-up" icon to its four size-specific drawable resource ids through one shared
 * object, with Navigation as its private category tag.
 */
package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R

public object ChevronUp : HawkinsIcon {
    override fun iconName(): String = "chevron-up"

    override fun smallIcon(): Int = R.drawable.ic_hawkins_chevron_up_small

    override fun standardIcon(): Int = R.drawable.ic_hawkins_chevron_up_standard

    override fun largeIcon(): Int = R.drawable.ic_hawkins_chevron_up_large

    override fun jumboIcon(): Int = R.drawable.ic_hawkins_chevron_up_jumbo

    private val category: HawkinsIcon.Category = HawkinsIcon.Category.Navigation
}
