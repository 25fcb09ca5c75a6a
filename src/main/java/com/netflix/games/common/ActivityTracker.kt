package com.netflix.games.common

import android.app.Activity
import com.netflix.mediaclient.android.app.AppStateTracker

/** The game's activity on top, for the access request that handles its intent. */
class ActivityTracker(private val tracker: AppStateTracker) {
    /** The resumed activity, null when none is. */
    fun awaitActivity(): Activity? = tracker.currentActivity
}
