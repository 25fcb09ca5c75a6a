package com.netflix.cl

import com.netflix.cl.model.context.CLContext
import com.netflix.cl.model.event.Event
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.event.session.SessionCanceled
import com.netflix.cl.model.event.session.SessionEnded
import com.netflix.cl.util.SessionListener
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The client logger. It keeps the open sessions and the added contexts, and hands every event,
 * as JSON with the ids of the open sessions and the current contexts, to the sink given to
 * [start]. Until then it is disabled: events are dropped and no session starts.
 */
object Logger {
    /** Lets Kotlin callers write Logger.INSTANCE, as Java callers do. */
    @Suppress("PropertyName")
    val INSTANCE: Logger
        get() = this

    private var sink: EventSink? = null
    private var nextId = 1L
    private val contexts = LinkedHashMap<Long, CLContext>()
    private val sessions = LinkedHashMap<Long, Session>()
    private val exclusiveSessions = HashMap<String, Session>()
    private val listeners = CopyOnWriteArrayList<SessionListener>()

    @Synchronized
    fun start(sink: EventSink) {
        this.sink = sink
    }

    @Synchronized
    fun isDisabled(): Boolean = sink == null

    /** Returns the id to pass to [removeContext]. */
    @Synchronized
    fun addContext(context: CLContext): Long {
        val id = nextId++
        contexts[id] = context
        return id
    }

    @Synchronized
    fun removeContext(id: Long?): Boolean = contexts.remove(id) != null

    /** Returns the event's id, or null when the logger is disabled. */
    @Synchronized
    fun logEvent(event: DiscreteEvent): Long? {
        val sink = sink ?: return null
        sink.onEvent(toJson(event))
        return event.id
    }

    @Synchronized
    fun logPriorityEvent(event: DiscreteEvent, path: String): Long? {
        val sink = sink ?: return null
        sink.onPriorityEvent(toJson(event), path)
        return event.id
    }

    /** Returns the session id, or null when the logger is disabled. */
    @Synchronized
    fun startSession(session: Session): Long? {
        val sink = sink ?: return null
        val json = toJson(session)
        val id = session.id!!
        sessions[id] = session
        if (session.isExclusive) {
            session.type?.let { exclusiveSessions[it] = session }
        }
        sink.onEvent(json)
        listeners.forEach { it.onStartSession(session) }
        return id
    }

    fun endSession(sessionId: Long?): Boolean {
        val session = getSession(sessionId) ?: return false
        return endSession(SessionEnded(session))
    }

    fun cancelSession(sessionId: Long?): Boolean {
        val session = getSession(sessionId) ?: return false
        return endSession(SessionCanceled(session))
    }

    /** Ends the open session the event names; false when that session is not open. */
    @Synchronized
    fun endSession(ended: SessionEnded): Boolean {
        val session = ended.session ?: return false
        if (sessions.remove(session.id) == null) {
            return false
        }
        exclusiveSessions.entries.removeAll { it.value === session }
        sink?.onEvent(toJson(ended))
        listeners.forEach { it.onEndSession(session, ended) }
        return true
    }

    @Synchronized
    fun getSession(sessionId: Long?): Session? = sessions[sessionId]

    /** The open exclusive session of that type name, if any. */
    @Synchronized
    fun getExclusiveSession(name: String): Session? = exclusiveSessions[name]

    fun existExclusiveSession(name: String): Boolean = getExclusiveSession(name) != null

    fun addSessionListeners(vararg listener: SessionListener) {
        listeners.addAll(listener)
    }

    fun flush() {
        sink?.flush()
    }

    private fun toJson(event: Event): JSONObject {
        if (event.id == null) {
            event.id = nextId++
        }
        if (event.time == null) {
            event.time = System.currentTimeMillis()
        }
        val json = event.toJSONObject()
        json.put("sessionIds", JSONArray(sessions.keys.toList()))
        val contextArray = JSONArray()
        contexts.values.forEach { contextArray.put(it.toJSONObject()) }
        json.put("contexts", contextArray)
        return json
    }
}
