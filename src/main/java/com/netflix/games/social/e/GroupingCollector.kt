/*
 * Forwards one Unit to the wrapped collector for each distinct invite type in a list, so an empty
 * list emits nothing.
 */
package com.netflix.games.social.e

import kotlinx.coroutines.flow.FlowCollector

internal class GroupingCollector(
    private val collector: FlowCollector<Unit>
) : FlowCollector<List<InviteEntry>> {
        override suspend fun emit(value: List<InviteEntry>) {
            repeat(value.groupBy{it.type}.size) {
                collector.emit(Unit)
            }
        }
    }
