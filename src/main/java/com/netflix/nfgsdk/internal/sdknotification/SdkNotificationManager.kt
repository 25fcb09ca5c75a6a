package com.netflix.nfgsdk.internal.sdknotification

import android.app.Activity
import android.app.Application
import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.ActivityLifecycleAdapter
import com.netflix.mediaclient.android.app.AppStateTracker
import com.netflix.mediaclient.util.l10n.L10nUtils
import com.netflix.nfgsdk.internal.sdknotification.api.GameMenuButtonInfoProvider
import com.netflix.nfgsdk.internal.sdknotification.model.SdkNotification
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationPopup
import java.lang.ref.WeakReference
import java.util.Deque
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentLinkedDeque
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Manages the queueing and displaying of notifications.
 * Works out which Activity to attach to and then checks if we can show it.
 */
class SdkNotificationManager(
    private val context: Context,
    private val activityProvider: AppStateTracker,
    private val infoProvider: GameMenuButtonInfoProvider,
    override val coroutineContext: CoroutineContext = Dispatchers.IO + CoroutineName("SdkNotificationManager")
) : CoroutineScope {
    companion object {
        private const val TAG = "TAG"
        /**
         * Delay after a resume, in milliseconds.
         */
        private const val DELAY_TIME_FROM_APP_CREATE = 1000L
        /**
         * Delay when an activity already exists at construction, in milliseconds.
         */
        private const val DELAY_TIME_FROM_PB_LAUNCH = 3000L

        // Initial delay used when an activity already exists at construction time
        private const val LAUNCH_DELAY_SHOW_NOTIFICATION = DELAY_TIME_FROM_PB_LAUNCH
    }

    /**
     * If this is set we know we have an activity to present a notification on
     */
    private var currentActivity: WeakReference<Activity>? = null
    private var currentJob: Job? = null

    // Notifications waiting to be shown
    private val queue: Deque<SdkNotification> = ConcurrentLinkedDeque()
    /**
     * One replayed value keeps a request emitted during the initial delay, before collection
     * starts, so tryEmit succeeds and the request is delivered once collection begins.
     */
    private val showRequests = MutableSharedFlow<Unit>(replay = 1)

    private val shownNotifications = mutableListOf<SdkNotification>()
    private val mutex = Mutex()

    // Event collectors started by enqueue, cancelled on release.
    private val notificationJobs: Deque<Job> = ConcurrentLinkedDeque()

    /**
     * Used to listen for activities throughout the lifecycle.
     */
    inner class ActivityCallbacks : ActivityLifecycleAdapter() {
        override fun onActivityResumed(activity: Activity) {
            // A repeated resume of the same instance keeps its running job and delay.
            if (currentActivity?.get() == activity) {
                // Skip configuring the same activity twice.
                return
            }

            scheduleFor(activity, DELAY_TIME_FROM_APP_CREATE)
        }

        override fun onActivityPaused(activity: Activity) {
            // A pause from any other activity leaves the current job running.
            if (currentActivity?.get() == activity) {
                // Clear only if currentActivity is current Activity.
                clearActivity()
            }
        }
    }

    private val activityCallbacks = ActivityCallbacks()

    init {
        // if the activity is already created, then we need to schedule for it, but if it's not, then
        // we'll get notified of the activity creation
        activityProvider.currentActivity?.let { activity ->
            if (!activity.isFinishing && !activity.isDestroyed) {
                scheduleFor(activity, LAUNCH_DELAY_SHOW_NOTIFICATION)
            }
        }
        (context.applicationContext as Application).registerActivityLifecycleCallbacks(activityCallbacks)
    }

    /**
     * Takes a new notification and queues it whenever it asks to be shown.
     */
    fun enqueue(notification: SdkNotification) {
        notificationJobs.add(launch {
            mutex.withLock {
                // The mutex guards this list because release clears it from a separate coroutine.
                shownNotifications.add(notification)
            }

            // Every emission re-adds the same notification, so it can sit in the queue more than
            // once.
            notification.events().collect {
                queue.add(notification)
                showRequests.emit(Unit) // Notify the event loop.
            }
        })
    }

    /**
     * Tears down any monitoring of notifications.
     */
    fun release() {
        (context.applicationContext as Application).unregisterActivityLifecycleCallbacks(activityCallbacks)

        clearActivity()
        notificationJobs.forEach { it.cancel() }
        notificationJobs.clear()
        queue.clear()

        // Drops the replayed request so a later collector does not act on a stale one.
        showRequests.resetReplayCache()

        launch {
            mutex.withLock {
                shownNotifications.clear()
            }
        }
    }

    /**
     * Clears a currentActivity, if needed and it's associated currentJob
     */
    private fun clearActivity() {
        currentActivity = null
        currentJob?.cancel()
        currentJob = null
    }

    /**
     * Configures the current activity and initial backoff delay
     */
    private fun scheduleFor(activity: Activity, delay: Long) {
        // Only the latest activity gets a job that pushes queued items out, so clear the old one first.
        clearActivity()
        // A weak reference keeps this manager from holding a finished activity in memory.
        currentActivity = WeakReference(activity)
        currentJob = launch {
            // Initial delay before processing show requests.
            delay(delay)

            // collect never completes, so this job ends only through clearActivity.
            showRequests.collect {
                // Wait until the welcome message is no longer showing, then work through the queue.
                if (infoProvider.isWelcomeMessageShowing(activity)) {
                    while (true) {
                        // Polls every 500 ms on the activity captured at scheduling.
                        delay(500L)
                        if (!infoProvider.isWelcomeMessageShowing(activity)) {
                            break
                        }
                    }
                }

                // showNotification suspends until dismissal, so notifications appear one at a time
                // in queue order.
                while (queue.size > 0) {
                    queue.poll()?.apply {
                        showNotification(this)
                    }
                }
            }
        }
        // Trigger the initial processing explicitly.
        showRequests.tryEmit(Unit)
    }

    /**
     * Shows the notification on the current activity and waits until it is dismissed.
     */
    private suspend fun showNotification(notification: SdkNotification) {
        // The weak reference may already be cleared, and then nothing is shown.
        val activity = currentActivity?.get() ?: return

        // Instance ID used to identify this showing of the notification
        val instanceId = UUID.randomUUID().toString()

        // View creation and popup calls run on the main thread.
        withContext(Dispatchers.Main) {
            // Ask the notification to create its view with a localized application context.
            val view = notification.createView(
                L10nUtils.localizedContext(activity.applicationContext),
                instanceId
            ) ?: return@withContext // Nothing to show.

            val popupWindow = NotificationPopup(
                L10nUtils.localizedContext(activity),
                infoProvider
            )
            try {
                var shown = false
                view.setOnClickListener {
                    // Prevent repeated clicks.
                    it.setOnClickListener(null)
                    notification.handleClick(activity, instanceId)
                }
                try {
                    popupWindow.show(
                        activity = activity,
                        view = view,
                        onShown = {
                            // Mark the notification as shown.
                            notification.markShown(instanceId)
                            shown = true
                        }
                    )

                    // Suspends until the notification is dismissed.
                    notification.awaitDismissed(instanceId)
                } catch (ce: CancellationException) {
                    // Reached when the job is cancelled while the popup is up or being awaited,
                    // which happens when the activity is paused or replaced.
                    Log.debug(TAG, "checkAndShowNotification: cancelled")

                    // A notification whose onShown never fired goes back to the head of the queue,
                    // keeping its place ahead of later ones.
                    if (!shown) {
                        // Not shown yet, so re-queue it for the next go around.
                        queue.offerFirst(notification)
                    }
                }
            } finally {
                // Runs on success and on cancellation, so a popup never outlives its showing.
                popupWindow.dismiss()
            }

            // Adds the popup's own pause after dismissal before the next queued item is shown.
            delay(popupWindow.duration())
        }
    }
}
