package com.netflix.nfgsdk.internal.achievements.notifications.impl

import android.app.Activity
import com.netflix.mediaclient.android.app.ActivityLifecycleAdapter

/**
 * Activity lifecycle tracker.
 * Shows achievement notifications on a newly resumed activity and cancels them when that activity is paused.
 *
 * @property owner AchievementNotificationsImpl
 */
internal class ActivityLifecycleTracker(private val owner: AchievementNotificationsImpl) :
    ActivityLifecycleAdapter() {
    override fun onActivityResumed(activity: Activity) {
        // Only a different activity starts a new watch, so the tracked activity resuming again
        // does not restart the delay.
        if (owner.activityRef?.get() != activity) {
            owner.showNotification(activity = activity, delayMs = 500)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        // Pauses of other activities are ignored.
        if (owner.activityRef?.get() == activity) {
            owner.cancelNotification()
        }
    }
}
