package com.netflix.games.cl

import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.event.discrete.ExceptionOccurred
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.event.session.SessionEnded

class ClLoggerImpl : ClLogger {
    override fun logEvent(discreteEvent: DiscreteEvent) {
        Logger.INSTANCE.logEvent(discreteEvent)
    }

    /**
     * A handled error goes to the CL event log; the crash reporter that calls this has already
     * counted it in the crash core.
     */
    override fun logError(throwable: Throwable) {
        Logger.INSTANCE.logEvent(ExceptionOccurred(false, throwable.message))
    }

    /**
     * Both return values, including a null session id, pass through from Logger.INSTANCE
     * unchanged.
     */
    override fun startSession(session: Session): Long? = Logger.INSTANCE.startSession(session)

    override fun endSession(session: SessionEnded): Boolean = Logger.INSTANCE.endSession(session)
}
