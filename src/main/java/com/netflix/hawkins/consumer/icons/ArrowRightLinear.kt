package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R

/** The right arrow (between the merged profiles); one placeholder drawable for every size. */
public object ArrowRightLinearIcon : HawkinsIcon {
    override fun iconName(): String = "arrow-right-linear"

    override fun smallIcon(): Int = R.drawable.ic_hawkins_arrow_right_linear

    override fun standardIcon(): Int = R.drawable.ic_hawkins_arrow_right_linear

    override fun largeIcon(): Int = R.drawable.ic_hawkins_arrow_right_linear

    override fun jumboIcon(): Int = R.drawable.ic_hawkins_arrow_right_linear
}

/** [ArrowRightLinearIcon] as the screens reach it, `HawkinsIcon.ArrowRightLinear`. */
val HawkinsIcon.Companion.ArrowRightLinear: HawkinsIcon get() = ArrowRightLinearIcon
