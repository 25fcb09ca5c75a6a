/*
 * Provides the crossed-out eye icon, "eye-off", as a shared HawkinsIcon that returns one drawable
 * resource id per size, under the Toggle category.
 */
package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R

public object EyeOff : HawkinsIcon {
    override fun iconName(): String = "eye-off"

    override fun smallIcon(): Int = R.drawable.ic_hawkins_eye_off_small

    override fun standardIcon(): Int = R.drawable.ic_hawkins_eye_off_standard

    override fun largeIcon(): Int = R.drawable.ic_hawkins_eye_off_large

    override fun jumboIcon(): Int = R.drawable.ic_hawkins_eye_off_jumbo

    private val category: HawkinsIcon.Category = HawkinsIcon.Category.Toggle
}
