package com.netflix.mediaclient.service.logging

import com.netflix.games.performance.crashreporting.CrashReporterFactory

/**
 * Reports a caught exception to crash reporting as a handled exception (ClLoggerImpl.logError
 * sends errors here rather than to the CL event log).
 */
object ExceptionReporter {
    @JvmStatic
    fun report(throwable: Throwable) {
        CrashReporterFactory.create().logHandledException(throwable)
    }
}
