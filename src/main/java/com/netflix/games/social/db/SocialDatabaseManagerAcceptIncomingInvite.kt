// the coroutine base classes and Result internals are internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.netflix.games.social.db

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of [SocialDatabaseManager.acceptIncomingInvite].
 */
private class SocialDatabaseManagerAcceptIncomingInvite(

    private val manager: SocialDatabaseManager,

    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    /**
     * These slots keep acceptIncomingInvite's locals alive while it is suspended. They are read
     * back when it re-enters with this continuation.
     */
    var spilled0: Any? = null

    var spilled1: Any? = null

    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // sets the sign bit, the MSB of the 32-bit label, to mark a resumption
        this.label = this.label or Integer.MIN_VALUE
        // The arguments are passed as null. On re-entry, the method works from the fields held
        // here.
        return manager.acceptIncomingInvite(null, this)
    }
}
