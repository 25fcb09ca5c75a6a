/*
 * Tracks one render-navigation-level logging session at a time, opening it through Logger and
 * closing it through ExtLogger according to how rendering finished. startSession cancels any
 * session already open, whether held here or known to Logger, before opening a new one. endSession
 * then ends, cancels or fails that exclusive action and clears the held session, which is the only
 * state the two calls share.
 */
package com.netflix.nfgsdk.internal.qoe.logging.tracking

import com.netflix.cl.ExtLogger
import com.netflix.cl.Logger
import com.netflix.cl.model.event.session.action.RenderNavigationLevel
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTagHolder
import com.netflix.nfgsdk.internal.qoe.api.navigation.NavigationLevelTracker
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason

class RenderNavigationLevelTracker : NavigationLevelTracker {

    /**
     * Non-null only between startSession and endSession; endSession uses it to ignore calls that
     * have no session started here.
     */
    private var session: RenderNavigationLevel? = null

    fun startSession() {
        // Checking Logger too catches an exclusive session opened elsewhere, so the new session
        // never overlaps an open one.
        if (session != null || Logger.existExclusiveSession(EXCLUSIVE_ACTION_TYPE)) {
            Log.d(logTag, "$EXCLUSIVE_ACTION_TYPE: Cancelling the current session in progress")
            ExtLogger.cancelExclusiveAction(EXCLUSIVE_ACTION_TYPE)
        }

        val level = RenderNavigationLevel(null, null, null, null, null, false, null)
        session = level
        Logger.startSession(level)
    }

    fun endSession(completionReason: RenderCompletionReason) {
        if (session == null) {
            Log.w(logTag, "EndRenderNavigationLevelSession: No start render session in progress")
            return
        }

        when (completionReason) {
            RenderCompletionReason.Success -> ExtLogger.endExclusiveAction(EXCLUSIVE_ACTION_TYPE)
            RenderCompletionReason.Canceled -> ExtLogger.cancelExclusiveAction(EXCLUSIVE_ACTION_TYPE)
            RenderCompletionReason.Failed -> ExtLogger.failedExclusiveAction(EXCLUSIVE_ACTION_TYPE, null)
        }

        // Cleared for every reason, so a repeated endSession only logs a warning.
        session = null
    }

    /** NetflixActivity's name for [startSession]. */
    fun startRenderNavigationLevelSession() = startSession()

    /** NetflixActivity's name for [endSession]. */
    fun endRenderNavigationLevelSession(reason: RenderCompletionReason) = endSession(reason)

    companion object : LogTagHolder("ActivityNavigationTracker") {
        private const val EXCLUSIVE_ACTION_TYPE = "RenderNavigationLevel"
    }
}
