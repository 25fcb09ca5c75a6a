package com.netflix.mediaclient.service.e.c.e

import com.netflix.mediaclient.service.nrts.impl.log.EventLogger

/** Reports NRTS messages that cannot be read; as an [EventLogger] it also hears the data events. */
interface ErrorReporter : EventLogger {
    fun report(message: String, cause: Throwable)
}
