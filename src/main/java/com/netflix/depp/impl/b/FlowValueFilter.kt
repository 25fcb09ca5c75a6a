package com.netflix.depp.impl.b

import kotlinx.coroutines.flow.FlowCollector

/**
 * Calls [action] for every emitted value equal to [expected].
 */
internal class FlowValueFilter<T>(
    private val expected: T,
    private val action: (T) -> Unit
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Values recorded by other elements share this flow and are ignored here.
        if (expected == value) {
            action(expected)
        }
    }
}
