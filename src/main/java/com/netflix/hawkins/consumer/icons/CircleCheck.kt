/*
 * A singleton HawkinsIcon that binds the name "circle-check" to one drawable resource per size,
 * from small through jumbo.
 */
package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R

/**
 * Singleton that maps "circle-check" to its four size-specific drawable ids.
 */
public object CircleCheck : HawkinsIcon {
    override fun iconName(): String = "circle-check"

    override fun smallIcon(): Int = R.drawable.ic_hawkins_circle_check_small

    override fun standardIcon(): Int = R.drawable.ic_hawkins_circle_check_standard

    override fun largeIcon(): Int = R.drawable.ic_hawkins_circle_check_large

    override fun jumboIcon(): Int = R.drawable.ic_hawkins_circle_check_jumbo

    /**
     * Marks the icon as a status icon; being private, callers cannot read it through HawkinsIcon.
     */
    private val category: HawkinsIcon.Category = HawkinsIcon.Category.Status
}
