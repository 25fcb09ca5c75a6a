/*
 * Defines how callers send discrete events, errors and session start and end records to a logger;
 * only log has a default body, which forwards to logEvent.
 */
package com.netflix.games.cl

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.event.session.SessionEnded

public interface ClLogger {
    public fun logEvent(discreteEvent: DiscreteEvent)

    /** The same as [logEvent]. */
    public fun log(discreteEvent: DiscreteEvent): Unit = logEvent(discreteEvent)

    public fun logError(throwable: Throwable)

    public fun startSession(session: Session): Long?

    public fun endSession(session: SessionEnded): Boolean
}
