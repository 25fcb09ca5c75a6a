/*
 * Maps the "settings" icon to its four size-specific drawable resource ids through a stateless
 * shared object, with Navigation as its private category tag.
 */
package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R

public object Settings : HawkinsIcon {
    override fun iconName(): String = "settings"

    override fun smallIcon(): Int = R.drawable.ic_hawkins_settings_small

    override fun standardIcon(): Int = R.drawable.ic_hawkins_settings_standard

    override fun largeIcon(): Int = R.drawable.ic_hawkins_settings_large

    override fun jumboIcon(): Int = R.drawable.ic_hawkins_settings_jumbo

    private val category: HawkinsIcon.Category = HawkinsIcon.Category.Navigation
}
