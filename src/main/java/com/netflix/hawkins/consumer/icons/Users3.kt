/*
 * Provides the "users-3" icon as one stateless object that maps each of the four sizes to a fixed
 * drawable resource id, tagged with the User category.
 */
package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R

public object Users3 : HawkinsIcon {
    override fun iconName(): String = "users-3"

    override fun smallIcon(): Int = R.drawable.ic_hawkins_users_3_small

    override fun standardIcon(): Int = R.drawable.ic_hawkins_users_3_standard

    override fun largeIcon(): Int = R.drawable.ic_hawkins_users_3_large

    override fun jumboIcon(): Int = R.drawable.ic_hawkins_users_3_jumbo

    private val category: HawkinsIcon.Category = HawkinsIcon.Category.User
}
