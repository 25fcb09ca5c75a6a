/*
 * Reports list items as seen. Each record call runs on the default dispatcher and checks whether
 * the LazyListState currently shows an item whose key equals the value, with the visibility
 * conditions holding. If so, it emits the value on seenKeys. A synchronized set of sent keys makes
 * each value emit at most once for the tracker's lifetime, so later record calls for it return
 * early.
 */
package com.netflix.depp.impl.b

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withContext
import java.util.Collections

/**
 * Emits each recorded value once, as soon as the list item keyed by it is
 * visible and passes the configured conditions.
 */
public class SeenItemTracker(
    private val state: LazyListState,
    conditions: Set<VisibilityCondition>
) : VisibilityTracker {

    /**
     * With no replay, collectors see only keys emitted after they subscribe; the one extra buffer
     * slot lets emit return without waiting on a slow collector.
     */
    private val mutableFlow = MutableSharedFlow<Any?>(extraBufferCapacity = 1)
    private val sharedFlow: SharedFlow<Any?> = mutableFlow.asSharedFlow()

    override fun seenKeys(): SharedFlow<Any?> = sharedFlow

    private val sentKeys: MutableSet<Any?> = Collections.synchronizedSet(mutableSetOf<Any?>())
    private val sentSnapshot: Set<Any?> = sentKeys.toSet()
    private val conditions: MutableSet<VisibilityCondition> = conditions.toMutableSet()

    override suspend fun record(value: Any?) {
        withContext(Dispatchers.Default) {
            // First, ignore if this item has already been
            // recorded.
            if (sentKeys.contains(value)) {
                return@withContext
            }
            val viewportItems = state.layoutInfo
                .visibleItemsInfo
            // With no conditions, every visible item qualifies.
            val itemsVisible = if (conditions.isEmpty()) {
                viewportItems
            } else {
                // Keeps every visible item when any condition is met for the state and value, and
                // keeps none otherwise.
                viewportItems.filter { item ->
                    conditions.any { condition ->
                        condition.isMet(state, value)
                    }
                }
            }

            val currentItem = itemsVisible.any { item ->
                item.key == value
            }
            if (currentItem) {
                // add returns false if a concurrent record call already stored the value, so only
                // one call emits it.
                if (sentKeys.add(value)) {
                    mutableFlow.emit(value)
                }
            }
        }
    }

}
