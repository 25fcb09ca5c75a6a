package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R

// The sign-up copy-link screen's feature icons. Missing art: the plain placeholder drawable for
// the joystick and the circle-slash; the play circle is the play icon.

public val PlayCircleIcon: HawkinsIcon = Play

public object JoystickIcon : HawkinsIcon {
    override fun iconName(): String = "joystick"
    override fun smallIcon(): Int = R.drawable.signin_placeholder_icon
    override fun standardIcon(): Int = R.drawable.signin_placeholder_icon
    override fun largeIcon(): Int = R.drawable.signin_placeholder_icon
    override fun jumboIcon(): Int = R.drawable.signin_placeholder_icon
}

public object CircleSlashIcon : HawkinsIcon {
    override fun iconName(): String = "circle-slash"
    override fun smallIcon(): Int = R.drawable.signin_placeholder_icon
    override fun standardIcon(): Int = R.drawable.signin_placeholder_icon
    override fun largeIcon(): Int = R.drawable.signin_placeholder_icon
    override fun jumboIcon(): Int = R.drawable.signin_placeholder_icon
}
