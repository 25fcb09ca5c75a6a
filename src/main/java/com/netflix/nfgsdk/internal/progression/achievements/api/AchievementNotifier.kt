package com.netflix.nfgsdk.internal.progression.achievements.api

import android.app.Activity
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import java.lang.ref.WeakReference

/** Shows a batch of unlocked achievements on an activity, and takes it down. */
interface AchievementNotifier {
    suspend fun show(activity: WeakReference<Activity>, ach: List<Achievement>, onMultiple: suspend () -> Unit)

    fun dismiss()
}

/** Told when a batch of achievements was shown, and when the player selected it. */
interface AchievementNotificationReporter {
    fun onShown(ach: List<Achievement>)

    fun onSelected(ach: List<Achievement>)
}
