// the coroutine base classes and Result internals are internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.netflix.games.social.db

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

/**
 * Suspend lambda whose body completes with null.
 */
private class NullSuspendLambda(

    completion: Continuation<Any?>?
) : SuspendLambda(1, completion), (Continuation<Int>) -> Any? {
    /**
     * Zero on a fresh instance; the body has no suspension point, so nothing here ever changes it.
     */
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label != 0) {
            // A nonzero label means the instance was resumed in a state it never enters.
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        result.throwOnFailure()
        // The body completes at once with null, so callers never get COROUTINE_SUSPENDED from it.
        return null
    }

    override fun invoke(p1: Continuation<Int>): Any? {
        return start(p1)
    }

    fun start(completion: Continuation<Int>): Any? {
        // A fresh instance bound to the completion, so each invocation starts with label zero.
        val lambda = create(completion) as NullSuspendLambda
        return lambda.invokeSuspend(Result.success(Unit))
    }

    override fun create(completion: Continuation<*>): Continuation<Unit> =
        NullSuspendLambda(completion as Continuation<Any?>) as Continuation<Unit>
}
