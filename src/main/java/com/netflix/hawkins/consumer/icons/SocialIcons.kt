/*
 * Seven singleton HawkinsIcon objects each pair a fixed name string with one Android drawable
 * resource id. Every size method of an object returns that same id, so the size a caller picks
 * never changes which resource is loaded. The two trailing properties hold no icon of their own:
 * on every read, each getter hands back an existing object, AddFriendsIcon or Close.
 */
package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R

/* The social player card's icons; one placeholder drawable for every size. */

/** The block action's icon. */
public object BlockIcon : HawkinsIcon {
    /**
     * The name is independent of the drawable: renaming the resource leaves this string as it is.
     */
    override fun iconName(): String = "block"

    /**
     * Small, standard, large and jumbo all return this id, so giving one size its own drawable
     * means changing only that method.
     */
    override fun smallIcon(): Int = R.drawable.ic_hawkins_block

    override fun standardIcon(): Int = R.drawable.ic_hawkins_block

    override fun largeIcon(): Int = R.drawable.ic_hawkins_block

    override fun jumboIcon(): Int = R.drawable.ic_hawkins_block
}

/** The remove-friend action's icon. */
public object RemoveFriendIcon : HawkinsIcon {
    override fun iconName(): String = "user-minus"

    override fun smallIcon(): Int = R.drawable.ic_hawkins_user_minus

    override fun standardIcon(): Int = R.drawable.ic_hawkins_user_minus

    override fun largeIcon(): Int = R.drawable.ic_hawkins_user_minus

    override fun jumboIcon(): Int = R.drawable.ic_hawkins_user_minus
}

/** The report action's icon. */
public object ReportIcon : HawkinsIcon {
    /**
     * Named after the drawable (flag), not after the report action.
     */
    override fun iconName(): String = "flag"

    override fun smallIcon(): Int = R.drawable.ic_hawkins_flag

    override fun standardIcon(): Int = R.drawable.ic_hawkins_flag

    override fun largeIcon(): Int = R.drawable.ic_hawkins_flag

    override fun jumboIcon(): Int = R.drawable.ic_hawkins_flag
}

/** A blocked player's date's icon. */
public object BlockedDateIcon : HawkinsIcon {
    override fun iconName(): String = "calendar"

    override fun smallIcon(): Int = R.drawable.ic_hawkins_calendar

    override fun standardIcon(): Int = R.drawable.ic_hawkins_calendar

    override fun largeIcon(): Int = R.drawable.ic_hawkins_calendar

    override fun jumboIcon(): Int = R.drawable.ic_hawkins_calendar
}

/** The same-account evidence's icon. */
public object SameAccountEvidenceIcon : HawkinsIcon {
    override fun iconName(): String = "users-same-account"

    override fun smallIcon(): Int = R.drawable.ic_hawkins_same_account

    override fun standardIcon(): Int = R.drawable.ic_hawkins_same_account

    override fun largeIcon(): Int = R.drawable.ic_hawkins_same_account

    override fun jumboIcon(): Int = R.drawable.ic_hawkins_same_account
}

/** The more-options menu's icon. */
public object MoreOptionsIcon : HawkinsIcon {
    /**
     * The name and the drawable differ here: "more-horizontal" against ic_hawkins_more.
     */
    override fun iconName(): String = "more-horizontal"

    override fun smallIcon(): Int = R.drawable.ic_hawkins_more

    override fun standardIcon(): Int = R.drawable.ic_hawkins_more

    override fun largeIcon(): Int = R.drawable.ic_hawkins_more

    override fun jumboIcon(): Int = R.drawable.ic_hawkins_more
}

/** The Netflix logo as an icon (the accept button's). */
public object NfLogo : HawkinsIcon {
    /**
     * Uses ic_logo_n rather than an ic_hawkins_ resource, unlike the other objects in this file.
     */
    override fun iconName(): String = "nf-logo"

    override fun smallIcon(): Int = R.drawable.ic_logo_n

    override fun standardIcon(): Int = R.drawable.ic_logo_n

    override fun largeIcon(): Int = R.drawable.ic_logo_n

    override fun jumboIcon(): Int = R.drawable.ic_logo_n
}

/** The add-friend button's icon ([AddFriendsIcon]). */
val AddFriendIcon: HawkinsIcon get() = AddFriendsIcon

/** [Close] as the sheets reach it, `HawkinsIcon.X`. */
val HawkinsIcon.Companion.X: HawkinsIcon get() = Close
