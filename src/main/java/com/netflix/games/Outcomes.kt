package com.netflix.games

/** All successes as one success of their values, or the first failure. */
fun <V : Any, E : Any> List<Outcome<V, E>>.combined(): Outcome<List<V>, E> {
    val values = ArrayList<V>(size)
    for (outcome in this) {
        when (outcome) {
            is Outcome.Success -> values.add(outcome.value)
            is Outcome.Failure -> return outcome
        }
    }
    return Outcome.Success(values)
}

/** The success's values; none for a failure. */
fun <V : Any, E : Any> Outcome<List<V>, E>.unwrapped(): List<V> = when (this) {
    is Outcome.Success -> value
    is Outcome.Failure -> emptyList()
}
