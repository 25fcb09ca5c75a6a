/*
 * Suspends until an activity that passes a caller's predicate is available, and returns it, or
 * null if none arrives in time. The tracker's current activity is checked first and returned at
 * once if it matches and is not destroyed. Otherwise a listener registered on the tracker resumes
 * a cancellable coroutine with the first notified activity that matches. The wait is bounded by a
 * timeout, and the listener is removed whatever the outcome.
 */
package com.netflix.games.internal

import android.app.Activity
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.AppStateTracker
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.util.ActivityUtils
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

/**
 * timeout is in milliseconds, since it goes to withTimeout, so the default of 5000 allows five
 * seconds.
 */
internal class WaitForActivityHelper(
    private val activityProvider: AppStateTracker,
    private val timeout: Long = 5000,
    override val coroutineContext: CoroutineContext = Dispatchers.Default
) : CoroutineScope {
    companion object {
        private const val TAG = "nf_WaitForActivityHelper"
        private val notSdkBaseActivityFilter: (Activity) -> Boolean = { it !is SdkBaseActivity }
    }

    suspend fun waitForActivity(
        predicate: (Activity) -> Boolean = { true }
    ): Activity? {

        val currentActivity = activityProvider.currentActivity
        if (currentActivity != null) {
            // A current activity that fails the predicate or is destroyed does not end the call;
            // it falls through to waiting.
            if (predicate.invoke(currentActivity) && !ActivityUtils.isDestroyed(currentActivity)) {
                Log.d(TAG, "waitForActivity returned ${currentActivity.componentName}")
                return currentActivity
            } else {
                Log.d(
                    TAG,
                    "currentActivity $currentActivity destroyed... wait for next activity"
                )
            }
        }

        // Declared outside the try so the finally block can unregister whatever listener was
        // added.
        var listener: AppStateTracker.ActivityListener? = null
        var activity: Activity? = null
        try {
            activity = withTimeout(timeout) {
                // Resumed by the first notified activity that matches the predicate
                suspendCancellableCoroutine<Activity> {
                    listener = object : AppStateTracker.ActivityListener {
                        override fun onActivity(activity: Activity) {
                            Log.d(
                                TAG,
                                "waitForActivity notified with ${activity.componentName}"
                            )
                            // Notifications that fail the predicate are ignored, so the wait goes
                            // on until a match or the timeout.
                            if (predicate.invoke(activity)) {
                                Log.d(TAG, "waitForActivity returned ${activity.componentName}")
                                it.resume(activity)
                            }
                        }
                    }
                    activityProvider.addActivityListener(listener!!)
                    Log.d(TAG, "waitForActivity add activity listener")
                }
            }
        } catch (e: Exception) {
            // A timeout arrives here as an exception, so activity stays null and the method
            // returns null.
            Log.e(TAG, "waitForActivity resulted in ${e.message}")
        } finally {
            listener?.let {
                activityProvider.removeActivityListener(it)
            }
            Log.d(TAG, "waitForActivity remove activity listener")
        }
        return activity
    }
}
