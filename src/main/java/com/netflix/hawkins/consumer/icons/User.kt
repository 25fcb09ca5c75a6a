/*
 * Defines the single-person "user" icon as a shared HawkinsIcon that returns one drawable resource
 * id per size step, under the User category.
 */
package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R

public object User : HawkinsIcon {
    override fun iconName(): String = "user"

    override fun smallIcon(): Int = R.drawable.ic_hawkins_user_small

    override fun standardIcon(): Int = R.drawable.ic_hawkins_user_standard

    override fun largeIcon(): Int = R.drawable.ic_hawkins_user_large

    override fun jumboIcon(): Int = R.drawable.ic_hawkins_user_jumbo

    private val category: HawkinsIcon.Category = HawkinsIcon.Category.User
}
