/*
 * Provides the "profiles" icon as one HawkinsIcon singleton that returns a fixed drawable resource
 * id for each size from small to jumbo, in the User category.
 */
package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R

public object Profiles : HawkinsIcon {
    override fun iconName(): String = "profiles"

    override fun smallIcon(): Int = R.drawable.ic_hawkins_profiles_small

    override fun standardIcon(): Int = R.drawable.ic_hawkins_profiles_standard

    override fun largeIcon(): Int = R.drawable.ic_hawkins_profiles_large

    override fun jumboIcon(): Int = R.drawable.ic_hawkins_profiles_jumbo

    private val category: HawkinsIcon.Category = HawkinsIcon.Category.User
}
