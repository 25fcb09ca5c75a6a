// the coroutine base classes and Result internals are internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.netflix.games.social.db

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of [SocialDatabaseManager.updateOnNrtsPresenceEvent].
 */
private class SocialDatabaseManagerUpdateOnNrtsPresenceEvent(

    private val manager: SocialDatabaseManager,

    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var spilled0: Any? = null

    var spilled1: Any? = null

    var spilled2: Any? = null

    var spilled3: Any? = null

    /**
     * A Long field keeps the one Long local as a primitive rather than boxing it into an Any?
     * slot.
     */
    var spilledLong: Long = 0L

    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // sets the sign bit, the MSB of the 32-bit label, to mark a resumption
        this.label = this.label or Integer.MIN_VALUE
        // The null and zero arguments are not used on re-entry. State comes from the fields held
        // here.
        return manager.updateOnNrtsPresenceEvent(null, null, null, 0L, null, this)
    }

}
