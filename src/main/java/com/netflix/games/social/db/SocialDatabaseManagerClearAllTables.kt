// the coroutine base classes and Result internals are internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.netflix.games.social.db

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope

/**
 * Clears all tables of the social database.
 */
private class SocialDatabaseManagerClearAllTables(

    private val manager: SocialDatabaseManager,

    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * 0 before the database is requested, 1 while waiting for accessDatabase to resume this
     * lambda; any other value is rejected.
     */
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val database: Any?
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Rethrows a failure delivered on resume, such as one raised while accessDatabase was
            // suspended, before the value is used.
            result.throwOnFailure()
            // On resume the database arrives as the result value instead of as a return value.
            database = result.value
        } else {
            result.throwOnFailure()
            // Set before the call so that a resume after suspension takes the label 1 branch and
            // does not request the database again.
            label = 1
            database = manager.accessDatabase(this)
            // Identity check against the marker; when suspended, control returns to the caller and
            // comes back later through invokeSuspend.
            if (database === suspended) {
                return suspended
            }
        }
        (database as SocialDatabase).clearAllTables()
        return Unit
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return start(p1, p2)
    }

    fun start(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        val lambda = create(scope, completion) as SocialDatabaseManagerClearAllTables
        return lambda.invokeSuspend(Result.success(Unit))
    }

    /**
     * The scope argument is ignored; only the manager and the completion carry into the new
     * instance.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SocialDatabaseManagerClearAllTables(manager, completion as Continuation<Any?>) as Continuation<Unit>
}
