package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R

/**
 * The backspace (delete) icon and its four size-specific drawables.
 */
public object BackspaceIcon : HawkinsIcon {
    override fun iconName(): String = "backspace"

    override fun smallIcon(): Int = R.drawable.ic_hawkins_backspace_small

    override fun standardIcon(): Int = R.drawable.ic_hawkins_backspace_standard

    override fun largeIcon(): Int = R.drawable.ic_hawkins_backspace_large

    override fun jumboIcon(): Int = R.drawable.ic_hawkins_backspace_jumbo
}

public val HawkinsIcon.Companion.Backspace: HawkinsIcon
    get() = BackspaceIcon

/** The close ("x") icon. */
public val CloseIcon: HawkinsIcon
    get() = Close
