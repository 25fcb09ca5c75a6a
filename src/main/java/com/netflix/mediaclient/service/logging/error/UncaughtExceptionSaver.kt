/*
 * Records a crash or a low-memory event as a serialized game termination record, so the event is
 * kept after the process ends. The constructor registers the object for system component callbacks
 * and for app foreground and background changes. Those changes keep the inForeground flag that
 * each record carries. Uncaught exceptions and onLowMemory both go through saveException, which
 * builds the record and writes its JSON through ErrorStore. Uncaught exceptions are then passed on
 * to the handler given with the call.
 */
package com.netflix.mediaclient.service.logging.error

import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.GameTermination
import com.netflix.cl.model.game.TerminationType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.AppStateTracker
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.logging.ErrorStore
import com.netflix.mediaclient.util.JsonUtils
import com.netflix.mediaclient.util.SystemUtils
import com.netflix.mediaclient.util.termination.TerminationReason

/**
 * Saves uncaught exceptions and low-memory events as game termination events to preferences.
 */
class UncaughtExceptionSaver(
        private val context: Context,
        owner: AppStateTracker
) : UncaughtExceptionListener, ComponentCallbacks, AppStateTracker.AppListener {
    /**
     * Set only by the app listener callbacks and false until the first foreground notice, so an
     * event that comes before then is recorded as background.
     */
    private var inForeground = false

    init {
        context.registerComponentCallbacks(this)
        owner.addAppListener(this)
    }

    override fun onUncaughtException(
        thread: Thread,
        e: Throwable,
        handler: Thread.UncaughtExceptionHandler
    ) {
        Log.debug("threadException", "Saving uncaughtException...")
        // The record is written before chaining because the chained handler may end the process.
        saveException(e, TerminationReason.unhandledException)

        // Chain to the original handler
        handler.uncaughtException(thread, e)
    }

    private fun saveException(
            throwable: Throwable,
            reason: TerminationReason
    ) {
        Log.debug("threadException", "Saving uncaughtException...")

        // Only lowMemory maps to oom; for example, unhandledException gives crash.
        val terminationType = if (reason == TerminationReason.lowMemory) TerminationType.oom else TerminationType.crash
        val gameTermination = GameTermination(
                SystemUtils.currentTime(),
                terminationType,
                inForeground,
                null,
                ErrorDetails(
                        throwable.message,
                        reason.name,
                        inForeground,
                        Log.getStackTraceString(throwable),
                        null
                ),
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null
        )

        // Any failure is swallowed so that saving never throws out of onUncaughtException, which
        // would skip the call to the chained handler.
        try {
            ErrorStore.save(
                    context,
                    JsonUtils.getGson().toJson(gameTermination)
            )
        } catch (t: Throwable) {
            Log.debug("threadException", "Failed to save to preferences!", t)
        }
    }

    override fun onAppForeground(owner: AppStateTracker?) {
        inForeground = true
    }

    override fun onAppBackground(owner: AppStateTracker?) {
        inForeground = false
    }

    override fun onLowMemory() {
        // Created only to give the record a message and a stack trace, since a low-memory event
        // comes with no throwable.
        val lowMemoryException = LowMemoryException()
        Log.debug("threadException", "Saving LowMemoryException...")
        saveException(lowMemoryException, TerminationReason.lowMemory)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Unused.
    }

    companion object
}
