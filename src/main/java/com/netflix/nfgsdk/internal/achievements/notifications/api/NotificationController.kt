package com.netflix.nfgsdk.internal.achievements.notifications.api

import android.app.Activity
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.nfgsdk.internal.progression.achievements.ui.notifications.AchievementNotificationPopup
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shows unlocked achievements in the notification popup on an activity, one batch at a time; a tap
 * opens the achievements screen on them.
 */
class NotificationController(private val key: NotificationKey) {
    private var popup: AchievementNotificationPopup? = null

    /** Shows [achievements] on [activity] (main thread) until the popup slid out; [onShown] runs once they are up. */
    suspend fun showAchievements(activity: WeakReference<Activity>, achievements: List<Achievement>, onShown: suspend () -> Unit) {
        val host = activity.get() ?: return
        Log.d("NotificationController", "showAchievements ${achievements.size}, session ${key.key()}")
        val popup = AchievementNotificationPopup(host).also { popup = it }
        try {
            coroutineScope {
                popup.showNotifications(host, achievements, { opened ->
                    AchievementsActivity.startAchievementsActivity(host, opened.map { it.id },
                        netflixActivitySessionKey = NetflixActivitySessionKeyGenerator.generate("achievementNotificationTapped"))
                }) { launch { onShown() } }
            }
        } finally {
            popup.dismiss()
            if (this.popup === popup) this.popup = null
        }
    }

    /** Takes down the popup showing now, if any. */
    suspend fun dismiss() = withContext(Dispatchers.Main) {
        popup?.dismiss()
        popup = null
    }
}
