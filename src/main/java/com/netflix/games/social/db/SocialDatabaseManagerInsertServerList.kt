// the coroutine base classes and Result internals are internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.netflix.games.social.db

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of [SocialDatabaseManager.insertServerList].
 */
private class SocialDatabaseManagerInsertServerList(

    private val manager: SocialDatabaseManager,

    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    /**
     * These three slots keep insertServerList's locals alive across a suspension. They are
     * restored when this continuation resumes.
     */
    var spilled0: Any? = null

    var spilled1: Any? = null

    var spilled2: Any? = null

    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // sets the sign bit, the MSB of the 32-bit label, to mark a resumption
        this.label = this.label or Integer.MIN_VALUE
        // The null arguments are not used on re-entry. State comes from the spilled fields and
        // result held here.
        return manager.insertServerList(null, null, null, this)
    }
}
