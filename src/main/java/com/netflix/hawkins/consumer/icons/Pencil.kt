/*
 * Defines the "pencil" icon as a stateless singleton that returns its name and one drawable
 * resource id per size step, under the Formatting category.
 */
package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R

public object Pencil : HawkinsIcon {
    override fun iconName(): String = "pencil"

    override fun smallIcon(): Int = R.drawable.ic_hawkins_pencil_small

    override fun standardIcon(): Int = R.drawable.ic_hawkins_pencil_standard

    override fun largeIcon(): Int = R.drawable.ic_hawkins_pencil_large

    override fun jumboIcon(): Int = R.drawable.ic_hawkins_pencil_jumbo

    private val category: HawkinsIcon.Category = HawkinsIcon.Category.Formatting
}
