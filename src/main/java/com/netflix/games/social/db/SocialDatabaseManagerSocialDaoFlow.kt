// the coroutine base classes and Result internals are internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.netflix.games.social.db

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the [SocialDao] of the social database to a [FlowCollector].
 */
private class SocialDatabaseManagerSocialDaoFlow(

    private val manager: SocialDatabaseManager,

    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), (FlowCollector<SocialDao>, Continuation<Unit>) -> Any? {
    /**
     * 0 at start, 1 while awaiting accessDatabase, 2 while awaiting emit; any other value throws.
     */
    var label: Int = 0

    /**
     * Holds the collector across the accessDatabase suspension, since locals do not survive a
     * resume.
     */
    var spilledCollector: Any? = null

    /**
     * Set only by create on the fresh instance and read at the top of every invokeSuspend.
     */
    private var collector: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val collector = this.collector as FlowCollector<SocialDao>?
        val suspended = COROUTINE_SUSPENDED
        val target: FlowCollector<SocialDao>?
        val database: Any?
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.throwOnFailure()
                // Emit has already finished on this resume, so only a failure check is left.
                return Unit
            }
            // Restores the collector stashed before suspension, because the local target is not
            // set on this path.
            target = spilledCollector as FlowCollector<SocialDao>?
            result.throwOnFailure()
            database = result.value
        } else {
            result.throwOnFailure()
            spilledCollector = collector
            label = 1
            database = manager.accessDatabase(this)
            if (database === suspended) {
                return suspended
            }
            target = collector
        }
        val dao = (database as SocialDatabase).socialPlayerDao()
        // Cleared before emitting, so the instance stops holding the collector once it is no
        // longer needed.
        spilledCollector = null
        // Set before emit, so that if emit suspends, the resume lands in the label 2 branch.
        label = 2
        // a suspend function value takes its continuation as a trailing parameter
        val emit = target!!::emit as (SocialDao, Continuation<Unit>) -> Any?
        if (emit(dao, this) === suspended) {
            // Emit suspended; this lambda is resumed later at label 2.
            return suspended
        }
        return Unit
    }

    override fun invoke(p1: FlowCollector<SocialDao>, p2: Continuation<Unit>): Any? {
        return start(p1, p2)
    }

    fun start(collector: FlowCollector<SocialDao>, completion: Continuation<Unit>): Any? {
        val lambda = create(collector, completion) as SocialDatabaseManagerSocialDaoFlow
        return lambda.invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = SocialDatabaseManagerSocialDaoFlow(manager, completion as Continuation<Any?>)
        // The value passed to create is the FlowCollector; storing it here is what lets
        // invokeSuspend find it.
        lambda.collector = value
        return lambda as Continuation<Unit>
    }
}
