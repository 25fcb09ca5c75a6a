package com.netflix.mediaclient.service.logging.error

import android.content.Context
import com.netflix.cl.model.event.discrete.ExceptionOccurred
import com.netflix.mediaclient.android.app.AppStateTracker
import com.netflix.cl.Logger as ClientLogger

/** Hears an uncaught exception of the process before [handler], the handler installed before it. */
fun interface ErrorLogger {
    fun onUncaughtException(thread: Thread, e: Throwable, handler: Thread.UncaughtExceptionHandler?)
}

/**
 * The SDK's error logger: each uncaught exception goes to the client log as a fatal
 * ExceptionOccurred, flushed at once (the process may end), then on to [handler].
 */
class ErrorLoggerImpl(private val context: Context, private val appState: AppStateTracker) : ErrorLogger {
    override fun onUncaughtException(thread: Thread, e: Throwable, handler: Thread.UncaughtExceptionHandler?) {
        ClientLogger.logEvent(ExceptionOccurred(true, "${e.javaClass.name}: ${e.message} (foreground=${appState.isInForeground()})"))
        ClientLogger.flush()
        handler?.uncaughtException(thread, e)
    }
}
