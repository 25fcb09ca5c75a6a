package com.netflix.games.cl

import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.event.session.SessionEnded
import com.netflix.mediaclient.service.logging.ExceptionReporter

class ClLoggerImpl : ClLogger {
    override fun logEvent(discreteEvent: DiscreteEvent) {
        Logger.INSTANCE.logEvent(discreteEvent)
    }

    /**
     * Errors go to ExceptionReporter, not to the CL event log.
     */
    override fun logError(throwable: Throwable) {
        ExceptionReporter.report(throwable)
    }

    /**
     * Both return values, including a null session id, pass through from Logger.INSTANCE
     * unchanged.
     */
    override fun startSession(session: Session): Long? = Logger.INSTANCE.startSession(session)

    override fun endSession(session: SessionEnded): Boolean = Logger.INSTANCE.endSession(session)
}
