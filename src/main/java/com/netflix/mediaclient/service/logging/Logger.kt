package com.netflix.mediaclient.service.logging

import android.content.Context
import com.netflix.mediaclient.service.logging.error.ErrorLogger

/** The process's uncaught exceptions: [register] puts an error logger before the default handler installed so far. */
object Logger {
    fun register(context: Context, errorLogger: ErrorLogger) {
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> errorLogger.onUncaughtException(thread, e, previous) }
    }
}
