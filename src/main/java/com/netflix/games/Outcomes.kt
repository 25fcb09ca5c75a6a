package com.netflix.games

/**
 * Returns the success value, or throws an [IllegalStateException] carrying the error's string form.
 */
internal fun <A : Any, X : Any> Outcome<A, X>.getOrThrow(): A =
    when (this) {
        is Outcome.Success -> value
        is Outcome.Failure -> kotlin.error(this.error)
    }

/**
 * Combines a list of outcomes into one: all success values in order,
 * or a failure carrying the first error in the list.
 */
internal fun <A : Any, X : Any> List<Outcome<A, X>>.combine(): Outcome<List<A>, X> =
    foldRight<Outcome<A, X>, Outcome<List<A>, X>>(Outcome.Success(emptyList<A>())) { next, acc ->
        when (next) {
            is Outcome.Success -> when (acc) {
                is Outcome.Success -> Outcome.Success(listOf(next.value) + acc.value)
                is Outcome.Failure -> Outcome.Failure(acc.error)
            }

            is Outcome.Failure -> Outcome.Failure(next.error)
        }
    }
