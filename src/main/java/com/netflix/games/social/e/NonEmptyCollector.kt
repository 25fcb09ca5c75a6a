/*
 * Passes each list to the wrapped collector only when it has at least one entry, and drops empty
 * updates.
 */
package com.netflix.games.social.e

import kotlinx.coroutines.flow.FlowCollector

internal class NonEmptyCollector(
    private val collector: FlowCollector<List<InviteEntry>>
) : FlowCollector<List<InviteEntry>> {
    override suspend fun emit(value: List<InviteEntry>) {
        if (value.isNotEmpty()) collector.emit(value)
    }
}
