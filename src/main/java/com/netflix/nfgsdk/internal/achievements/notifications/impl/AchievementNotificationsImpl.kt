/*
 * Keeps achievement notifications on whichever activity is in front. The constructor marks
 * SdkNotifications as running, schedules a first showing on a live current activity and registers
 * a lifecycle listener that shows on resume and cancels on pause. showNotification replaces any
 * pending job, weakly holds the activity, waits for the first non-empty list of unseen
 * achievements, hands it to the controller on the main thread, then re-arms itself for the same
 * activity. activityRef and launchedJob are the state each call swaps out.
 */
package com.netflix.nfgsdk.internal.achievements.notifications.impl

import android.app.Activity
import android.app.Application
import android.content.Context
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.progression.achievements.uiInfra.provider.AchievementsRepoProvider
import com.netflix.mediaclient.android.app.AppStateTracker
import com.netflix.nfgsdk.internal.achievements.notifications.api.AchievementNotifications
import com.netflix.nfgsdk.internal.achievements.notifications.api.NotificationController
import com.netflix.nfgsdk.internal.achievements.notifications.api.NotificationKey
import com.netflix.nfgsdk.internal.sdknotification.SdkNotifications
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull

/**
 * Shows achievement notifications on the current activity.
 *
 * @param activityTracker Provides the activity that is currently shown
 * @param appKey Value used to create the notification key
 * @param context Context whose application receives the activity lifecycle callbacks
 *
 * @property coroutineContext Coroutine context
 */
internal class AchievementNotificationsImpl(
    activityTracker: AppStateTracker,
    appKey: String?,
    context: Context,
    override val coroutineContext: CoroutineContext =
        Dispatchers.IO + SupervisorJob() + CoroutineName(name = "AchievementNotificationsImpl"),
) : AchievementNotifications, CoroutineScope {
    /**
     * The lifecycle listener compares against this to act only on the activity being served; null
     * after cancelNotification.
     */
    internal var activityRef: WeakReference<Activity>? = null
    /**
     * Only the latest pending show is kept here.
     */
    private var launchedJob: Job? = null
    private val notificationKey: NotificationKey = NotificationKeyImpl(appKey)
    private val lifecycleListener: ActivityLifecycleTracker = ActivityLifecycleTracker(owner = this)
    val achievementsRepo: AchievementsRepo = AchievementsRepoProvider.getAchievementsRepo()

    // Marks the achievements reported by the repository as seen once they were shown.
    private val onAchievementsShown: suspend () -> Unit = {
        withContext(Dispatchers.IO) {
            val achievementIds = achievementsRepo.getUnseenAchievements().map { it.id }
            // Skips the repository write when nothing is unseen.
            if (achievementIds.isNotEmpty()) {
                achievementsRepo.markAsSeen(achievementIds)
            }
        }
    }
    val controller: NotificationController by lazy { NotificationController(notificationKey) }

    init {
        SdkNotifications.running = true
        val currentActivity = activityTracker.getCurrentActivity()
        // Finishing or destroyed activities are skipped; otherwise waits 500 ms before observing.
        if (currentActivity != null && !currentActivity.isFinishing && !currentActivity.isDestroyed) {
            showNotification(activity = currentActivity, delayMs = 500)
        }
        (context.applicationContext as Application).registerActivityLifecycleCallbacks(lifecycleListener)
    }

    internal fun showNotification(activity: Activity, delayMs: Long? = null) {
        cancelNotification()
        activityRef = WeakReference(activity)

        // Runs on the scope's IO dispatcher under its SupervisorJob, so a failing show does not
        // cancel the scope.
        launchedJob = launch {
            delayMs?.let { delay(it) }
            // Suspends until a non-empty list arrives; null only if the flow completes without
            // one.
            val achievements = achievementsRepo.observeUnseenAchievements()
                .filter { it.isNotEmpty() }
                .firstOrNull()
            if (achievements != null) {
                withContext(Dispatchers.Main) {
                    // Re-read on the main thread because cancelNotification may have cleared it
                    // during the wait, in which case nothing is shown.
                    val weakActivity = activityRef ?: return@withContext
                    controller.showAchievements(
                        weakActivity,
                        achievements,
                        onAchievementsShown,
                    )
                    // Starts an undelayed wait for the next batch on the same activity, looping
                    // until cancelled.
                    weakActivity.get()?.let { showNotification(activity = it) }
                }
            }
        }
    }

    internal fun cancelNotification() {
        activityRef = null

        launchedJob?.cancel()
        launchedJob = null

        // A separate coroutine, so cancelling launchedJob does not stop the dismissal.
        launch { controller.dismiss() }
    }
}
