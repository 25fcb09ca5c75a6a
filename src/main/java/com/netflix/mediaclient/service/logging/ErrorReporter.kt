package com.netflix.mediaclient.service.logging

/** Reports an unexpected state, described by a message, to crash reporting as a handled exception. */
object ErrorReporter {
    @JvmStatic
    fun report(message: String) {
        ExceptionReporter.report(IllegalStateException(message))
    }
}
