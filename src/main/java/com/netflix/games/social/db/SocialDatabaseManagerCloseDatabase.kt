// the coroutine base classes and Result internals are internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.netflix.games.social.db

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope

/**
 * Closes the social database.
 */
private class SocialDatabaseManagerCloseDatabase(

    private val manager: SocialDatabaseManager,

    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * 0 on entry, 1 once accessDatabase has been called and may resume this lambda later.
     */
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val database: Any?
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.throwOnFailure()
            // Resumed path: the value from accessDatabase is delivered here rather than returned.
            database = result.value
        } else {
            result.throwOnFailure()
            // Must come before the call; if accessDatabase suspends, the later invokeSuspend
            // relies on label 1 to skip the request.
            label = 1
            database = manager.accessDatabase(this)
            if (database === suspended) {
                // Returning the marker unwinds to the caller without closing anything; close runs
                // only when the lambda is resumed.
                return suspended
            }
        }
        (database as SocialDatabase).close()
        // Unit is returned whether the database came back directly or on resume.
        return Unit
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return start(p1, p2)
    }

    fun start(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        // create makes a fresh instance with label 0, so each call starts at the request step.
        val lambda = create(scope, completion) as SocialDatabaseManagerCloseDatabase
        return lambda.invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SocialDatabaseManagerCloseDatabase(manager, completion as Continuation<Any?>) as Continuation<Unit>
}
