package com.netflix.mediaclient.util

import android.app.Activity

/**
 * Runs an activity's UI action (a screen change) while the activity is still alive; an action for
 * an activity that is finishing or destroyed is dropped.
 */
class ActivityActionRunner private constructor() {
    fun execute(activity: Activity, action: () -> Unit) {
        if (activity.isFinishing || activity.isDestroyed) return
        action()
    }

    companion object {
        private val instance = ActivityActionRunner()

        @JvmStatic
        fun getInstance(activity: Activity): ActivityActionRunner = instance
    }
}
