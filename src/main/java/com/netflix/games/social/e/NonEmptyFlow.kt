/*
 * Wraps a flow of invite lists so that collectors get only the non-empty lists, by sending the
 * source through NonEmptyCollector.
 */
package com.netflix.games.social.e

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NonEmptyFlow(
    private val source: Flow<List<InviteEntry>>
) : Flow<List<InviteEntry>> {
    override suspend fun collect(collector: FlowCollector<List<InviteEntry>>) {
        source.collect(NonEmptyCollector(collector))
    }
}
