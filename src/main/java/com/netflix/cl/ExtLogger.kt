package com.netflix.cl

import com.netflix.cl.model.event.session.SessionCanceled
import com.netflix.cl.model.event.session.SessionEnded
import com.netflix.cl.model.event.session.action.ActionFailed

/**
 * Ends the open exclusive action of a type by its name instead of by id. Each call returns false
 * when no such action is open.
 */
object ExtLogger {
    fun endExclusiveAction(name: String): Boolean {
        val session = Logger.getExclusiveSession(name) ?: return false
        return Logger.endSession(SessionEnded(session))
    }

    fun cancelExclusiveAction(name: String): Boolean {
        val session = Logger.getExclusiveSession(name) ?: return false
        return Logger.endSession(SessionCanceled(session))
    }

    fun failedExclusiveAction(name: String, error: String?): Boolean {
        val session = Logger.getExclusiveSession(name) ?: return false
        return Logger.endSession(ActionFailed(session, error))
    }
}
