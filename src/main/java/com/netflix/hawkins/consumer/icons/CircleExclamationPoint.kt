/*
 * Defines the circled exclamation point icon as a HawkinsIcon singleton that returns the name
 * "circle-exclamation-point" and a fixed drawable resource id for the small, standard, large and
 * jumbo sizes, categorised as Status.
 */
package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R

public object CircleExclamationPoint : HawkinsIcon {
    override fun iconName(): String = "circle-exclamation-point"

    override fun smallIcon(): Int = R.drawable.ic_hawkins_circle_exclamation_point_small

    override fun standardIcon(): Int = R.drawable.ic_hawkins_circle_exclamation_point_standard

    override fun largeIcon(): Int = R.drawable.ic_hawkins_circle_exclamation_point_large

    override fun jumboIcon(): Int = R.drawable.ic_hawkins_circle_exclamation_point_jumbo

    private val category: HawkinsIcon.Category = HawkinsIcon.Category.Status
}
