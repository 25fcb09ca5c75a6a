/*
 * Shows an achievement popup on an activity, passes its shown and tapped callbacks to the
 * reporter, and opens the achievements screen on tap. show stores the activity and popup in fields
 * that the callbacks and dismissPopup read, so a second show overwrites the first one's state.
 * While the popup is up, a repo refresh runs alongside it. show suspends until the refresh
 * finishes, then dismisses the popup in finally.
 */
package com.netflix.nfgsdk.internal.progression.achievements.notification

import android.app.Activity
import android.widget.PopupWindow
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.provider.AchievementsRepoProvider
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.mediaclient.util.l10n.LocalizedContext
import com.netflix.nfgsdk.internal.progression.achievements.api.AchievementNotificationReporter
import com.netflix.nfgsdk.internal.progression.achievements.api.AchievementNotifier
import com.netflix.nfgsdk.internal.progression.achievements.notification.popup.AchievementPopup
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlin.coroutines.coroutineContext

class AchievementNotificationPresenter(private val reporter: AchievementNotificationReporter) : AchievementNotifier {

    companion object

    /**
     * Held weakly so a finished activity can still be collected. openAchievements reads it and
     * dismissPopup clears it.
     */
    private var weakActivity: WeakReference<Activity>? = null
    private var metricsHelper: AchievementPopup? = null

    private val onTapped: (List<Achievement>) -> Unit = { ach ->
        openAchievements(ach)
    }

    private val onShown: (List<Achievement>) -> Unit = { ach ->
        showNotification(ach)
    }

    override suspend fun show(
        activity: WeakReference<Activity>,
        ach: List<Achievement>,
        onMultiple: suspend () -> Unit,
    ) {
        // An empty batch returns before any state is stored, so a previous popup's fields are left
        // untouched.
        if (ach.isEmpty()) return

        weakActivity = activity
        try {
            activity.get()?.let {
                metricsHelper = AchievementPopup(LocalizedContext.wrap(it))
                // The async child joins the caller's coroutine context, so cancelling show also
                // cancels the refresh. It runs on the IO dispatcher while the popup is shown.
                val latest = CoroutineScope(coroutineContext + Dispatchers.IO).async {
                    // after a short delay, hand the achievement names to the repo
                    delay(300L)
                    AchievementsRepoProvider.repo().refresh(ach.map { it.name() })
                }
                metricsHelper?.show(
                    activity = it,
                    ach = ach,
                    onTapped = onTapped,
                    onShown = onShown,
                )

                // now wait for the repo update
                latest.await()
                // This is reached only if the activity was still alive and the refresh succeeded.
                // If await rethrows a failure, onMultiple is skipped, but finally still dismisses
                // the popup.
                if (ach.size > 1) {
                    onMultiple()
                }
            }
        } finally {
            // close the popup and drop the activity reference
            dismissPopup()
        }
    }

    override fun dismiss() {
        dismissPopup()
    }

    /** [show] under the name AchievementNotificationsImpl calls: [onShown] runs for a batch of several. */
    suspend fun showAchievements(activity: WeakReference<Activity>, ach: List<Achievement>, onShown: suspend () -> Unit) =
        show(activity, ach, onShown)

    /**
     * Clears both fields, so a later tap finds no activity and openAchievements does nothing.
     */
    private fun dismissPopup() {
        (metricsHelper as? PopupWindow)?.dismiss()
        metricsHelper = null
        weakActivity = null
    }

    private fun openAchievements(ach: List<Achievement>) {
        // If the activity is gone, the tap neither reports a selection nor opens the screen.
        weakActivity?.get()?.let {
            val achievements = ach.map { a -> a.name() }
            reporter.onSelected(ach)
            AchievementsActivity.startAchievementsActivity(
                /* activity = */ it,
                /* achievements = */ achievements,
                netflixActivitySessionKey = NetflixActivitySessionKeyGenerator.generate("achievementNotificationTapped")
            )
        }
    }

    private fun showNotification(ach: List<Achievement>) = reporter.onShown(ach)
}
