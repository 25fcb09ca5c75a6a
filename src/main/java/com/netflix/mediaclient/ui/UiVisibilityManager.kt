/*
 * Process-wide tracker that tells listeners when any counted UI becomes visible or all of it goes
 * idle. Callers increment and decrement a counter; the move from zero marks the UI visible at
 * once, while the return to zero hides it only after a 500ms recheck. notifyUiVisibility compares
 * against the last value sent, so listeners get only real changes. None of the state is
 * synchronised, and the delayed hide runs on the main looper.
 */
package com.netflix.mediaclient.ui

import android.os.Handler
import android.os.Looper
import com.netflix.mediaclient.Log

object UiVisibilityManager {
    interface UiVisibilityListener {
        fun onNetflixUiVisibilityChange(state: Boolean)
    }

    private const val TAG = "UiVisibilityManager"
    /**
     * A LinkedHashSet ignores duplicate registrations and calls listeners in registration order.
     */
    private val listeners: MutableSet<UiVisibilityListener> = LinkedHashSet()
    fun registerUiVisibilityChangeListener(listener: UiVisibilityListener) {
        listeners.add(listener)
    }

    fun removeUiVisibilityChangeListener(listener: UiVisibilityListener) {
        listeners.remove(listener)
    }

    private var uiVisible = false
    /**
     * The last state sent to listeners, kept apart from uiVisible so repeated visible or idle
     * states are not sent again.
     */
    private var notifiedVisible = false
    private var activityCounter = 0
    fun incrementActivityCounter() {
        // Visibility is sent before the count rises, so listeners see visible while the counter
        // still reads 0.
        if (activityCounter == 0) {
            uiVisible = true
            notifyUiVisibility()
        }
        Log.v(TAG, "Set activityCounter " + ++activityCounter)
    }

    fun decrementActivityCounter() {
        Log.v(TAG, "Set activityCounter " + --activityCounter)
        if (activityCounter == 0) {
            // Hide only if no activity became visible again within 500ms
            Handler(Looper.getMainLooper()).postDelayed({ hideIfIdle() }, 500)
        }
    }

    private fun hideIfIdle() {
        // Example: the counter drops to 0 and then returns to 1 within 500ms, so this check does
        // nothing; the increment set uiVisible to true, but notifiedVisible was already true, so
        // listeners hear nothing.
        if (activityCounter == 0) {
            uiVisible = false
            notifyUiVisibility()
        }
    }

    private fun notifyUiVisibility() {
        val visible = uiVisible
        // Only a real change is sent, so a hide after an earlier hide, or a show while already
        // shown, is skipped.
        if (notifiedVisible != visible) {
            Log.v(TAG, "notifyUiVisibility: notifyUiVisible $visible")
            notifiedVisible = visible
            for (it in listeners) {
                it.onNetflixUiVisibilityChange(visible)
            }
        }
    }
}
