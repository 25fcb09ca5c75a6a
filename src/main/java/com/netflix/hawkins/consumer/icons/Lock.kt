/*
 * Supplies the "lock" icon as one shared HawkinsIcon that maps the small through jumbo sizes to
 * compile-time drawable ids, tagged Toggle.
 */
package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R

public object Lock : HawkinsIcon {
    override fun iconName(): String = "lock"

    override fun smallIcon(): Int = R.drawable.ic_hawkins_lock_small

    override fun standardIcon(): Int = R.drawable.ic_hawkins_lock_standard

    override fun largeIcon(): Int = R.drawable.ic_hawkins_lock_large

    override fun jumboIcon(): Int = R.drawable.ic_hawkins_lock_jumbo

    private val category: HawkinsIcon.Category = HawkinsIcon.Category.Toggle
}
