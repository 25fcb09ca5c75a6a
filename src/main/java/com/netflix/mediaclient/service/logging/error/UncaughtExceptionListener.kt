package com.netflix.mediaclient.service.logging.error

import android.content.Context
import com.netflix.mediaclient.android.app.AppStateTracker
import com.netflix.mediaclient.service.logging.ErrorStore

/**
 * Hears an uncaught exception before [handler], the default handler that was installed before it,
 * to which it then hands the exception on.
 */
interface UncaughtExceptionListener {
    fun onUncaughtException(thread: Thread, e: Throwable, handler: Thread.UncaughtExceptionHandler)

    companion object {
        /**
         * At the program's start: the terminations saved in an earlier run are reported, then
         * [UncaughtExceptionSaver] saves each new uncaught exception (and low-memory call) for the next.
         */
        fun start(context: Context, owner: AppStateTracker) {
            ErrorStore.reportSaved(context)
            val listener: UncaughtExceptionListener = UncaughtExceptionSaver(context, owner)
            val previous = Thread.getDefaultUncaughtExceptionHandler() ?: Thread.UncaughtExceptionHandler { _, _ -> }
            Thread.setDefaultUncaughtExceptionHandler { thread, e -> listener.onUncaughtException(thread, e, previous) }
        }
    }
}

/** Stands for the system's low-memory call in a saved termination (its name and stack trace). */
class LowMemoryException : RuntimeException("low memory")
