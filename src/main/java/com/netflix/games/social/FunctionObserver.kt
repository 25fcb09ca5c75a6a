/*
 * Adapts a function to a LiveData Observer whose equals and hashCode follow the wrapped function,
 * so observers built from equal function references, such as ::handleEvent on one receiver, match.
 */
package com.netflix.games.social

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T : Any>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun hashCode() = getFunctionDelegate().hashCode()

    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) = function(value)
}
