package com.netflix.mediaclient.service.nrts.impl.reporting

import com.netflix.mediaclient.service.e.c.e.ErrorReporter
import com.netflix.mediaclient.service.nrts.impl.log.EventLogger
import com.netflix.mediaclient.service.nrts.impl.log.NrtsLogger

/** Reports unreadable NRTS messages and logs the data events, through [NrtsLogger]. */
object NrtsErrorReporter : ErrorReporter, EventLogger by NrtsLogger {
    override fun report(message: String, cause: Throwable) = NrtsLogger.onParseFailure(message, cause)

    /** A topic parameter that is not a string, a boolean or a number, left out of the request. */
    fun reportUnsupportedValue(key: String, value: Any) = NrtsLogger.logUnexpectedValue(key, value)
}
