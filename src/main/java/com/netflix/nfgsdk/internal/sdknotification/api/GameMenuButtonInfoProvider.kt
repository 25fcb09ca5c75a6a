package com.netflix.nfgsdk.internal.sdknotification.api

import android.app.Activity
import android.graphics.Rect
import com.netflix.games.player.access.Location

/**
 * Where the in-game menu button stands in an activity, so that SDK notifications can be placed
 * around it and wait for its welcome text to go.
 */
interface GameMenuButtonInfoProvider {
    /** The button's bounds on screen, or an empty [Rect] when it is not showing. */
    fun getRectOnScreen(activity: Activity): Rect

    /** The corner the button shows in, or null when it is not showing. */
    fun getLocation(activity: Activity): Location?

    fun isWelcomeMessageShowing(activity: Activity): Boolean
}
