/*
 * Turns the repository's unseen achievements into popup notifications and follows each popup
 * through its lifecycle. Each new non-empty set of unseen achievements triggers the notification
 * system, which then calls createNotification with a key, and the fetched list is cached under
 * that key. The shown, clicked and removed callbacks for that key read the cache, so they return
 * early unless createNotification ran first. Removal drops the key.
 */
package com.netflix.nfgsdk.internal.achievements.notification.popup

import android.content.Context
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.achievements.notification.events.AchievementNotifier
import com.netflix.nfgsdk.internal.achievements.notification.popup.view.AchievementNotificationView
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView
import com.netflix.nfgsdk.internal.sdknotification.provider.NotificationProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

internal class AchievementNotificationManager(
    private val repo: AchievementsRepo,
    private val notifier: AchievementNotifier,
) : NotificationProvider {
    /**
     * Lists captured at creation time, keyed by notification key; an entry lives until
     * onNotificationRemoved for that key.
     */
    private val achievementsByKey = mutableMapOf<String, List<Achievement>>()

    // Emits once for each new, non-empty set of unseen achievements.
    override fun notificationTriggers(): Flow<Unit> =
        repo
            .observeUnseenAchievements()
            .filter { it.isNotEmpty() }
            .distinctUntilChanged()
            .map { }

    override suspend fun createNotification(
        context: Context,
        key: String,
    ): NotificationsView? {
        // Fetched on the IO dispatcher; an empty result produces no view, and nothing is cached.
        val achievements = withContext(Dispatchers.IO) { repo.getUnseenAchievements() }
        if (achievements.isEmpty()) return null

        achievementsByKey[key] = achievements

        return AchievementNotificationView(context).apply {
            // Exactly one achievement shows its name with the single title; two or more show only
            // the batched text as the body, and the title is not set here.
            if (achievements.size == ONE_ACHIEVEMENT) {
                body = achievements[0].name()
                title =
                    context.resources
                        .getString(R.string.achievement_notification_single_title)
            } else {
                body =
                    context.resources
                        .getString(R.string.achievement_notification_batched_title)
            }
        }
    }

    override suspend fun onNotificationShown(key: String) {
        // A missing key or an empty list skips both reporting and marking as seen.
        val achievements = achievementsByKey[key]?.takeIf { it.isNotEmpty() } ?: return
        notifier.onAchievementsShown(achievements)
        withContext(Dispatchers.IO) { repo.markAchievementsSeen(achievements.map { it.id() }) }
    }

    override fun onNotificationClicked(
        context: Context,
        key: String,
    ) {
        // The achievement ids go to the achievements screen in cached order, and the click is
        // reported after the start call.
        val achievements = achievementsByKey[key] ?: return
        AchievementsActivity.startAchievementsActivity(
            context,
            achievements.map { it.id() },
            sessionKey = NetflixActivitySessionKeyGenerator.generate(ACHIEVEMENT_NOTIFICATION_TAPPED_CONTEXT),
        )
        notifier.onAchievementsClicked(achievements)
    }

    override suspend fun onNotificationRemoved(key: String) {
        // Removing the key first means later callbacks for this key return early.
        val achievements = achievementsByKey.remove(key) ?: return

        withContext(Dispatchers.IO) {
            // A list of size zero or one stops here, because showing has already marked it seen; a
            // batch refetches, so achievements that arrived after creation are marked too.
            if (achievements.size <= ONE_ACHIEVEMENT) return@withContext

            // A batched notification marks every remaining unseen achievement as seen.
            val fetched = repo.getUnseenAchievements()
            if (fetched.isNotEmpty()) {
                repo.markAchievementsSeen(fetched.map { it.id() })
            }
        }
    }

    companion object {
        private const val ACHIEVEMENT_NOTIFICATION_TAPPED_CONTEXT = "achievementNotificationTapped"

        private const val ONE_ACHIEVEMENT = 1
    }
}
