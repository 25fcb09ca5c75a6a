package com.netflix.depp.impl.visibility

import androidx.compose.foundation.lazy.LazyListState

/**
 * Determines visibility based on the percentage of the item's visible area.
 *
 * @param minVisibleFraction The minimum fraction of the item that must be visible (0.0 to 1.0)
 */
internal class PercentVisibilityChecker(
    private val minVisibleFraction: Float = 0.5f,
) : VisibilityChecker {

    /**
     * A zero-size item gives 0/0 = NaN, and NaN fails the comparison, so such an item is never
     * visible.
     */
    override suspend fun isVisible(state: LazyListState, key: Any?): Boolean {
        val item = state.layoutInfo.visibleItemsInfo.firstOrNull { it.key == key } ?: return false
        val layout = state.layoutInfo
        // Hidden pixels at each edge, e.g. offset -30, size 100, viewport 0..500: start 30, end 0,
        // visible 0.7.
        val startOverflow = (layout.viewportStartOffset - item.offset).coerceAtLeast(0)
        val endOverflow = (item.offset + item.size - layout.viewportEndOffset).coerceAtLeast(0)
        val hiddenPx = maxOf(0, startOverflow + endOverflow).toFloat()
        val visiblePercentage = 1f - (hiddenPx / item.size)
        return visiblePercentage >= minVisibleFraction
    }

    companion object
}
