/*
 * Sorts each received player list with PlayerSorting's comparator before forwarding it downstream.
 */
package com.netflix.games.social.ui

import com.netflix.games.social.ui.models.Player
import kotlinx.coroutines.flow.FlowCollector

internal class SortingCollector(private val collector: FlowCollector<List<Player>>) : FlowCollector<List<Player>> {
    override suspend fun emit(value: List<Player>) {
        // sortedWith is stable and returns a new list, leaving the input untouched.
        val sortedList = value.sortedWith(PlayerSorting.comparator())
        collector.emit(sortedList)
    }
}
