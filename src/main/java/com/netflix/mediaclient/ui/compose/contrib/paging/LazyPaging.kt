package com.netflix.mediaclient.ui.compose.contrib.paging

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

/**
 * Observes [listState] and calls [onLoadMore] once the last visible item is within [buffer] items of the end of the list.
 *
 * When [allowRetries] is `false`, [onLoadMore] is called only once per distinct total item count. When [allowRetries] is
 * `true`, it is called again each time the end of the list is reached anew, even if the total item count is unchanged.
 *
 * Changing [key] resets the remembered evaluation of the total item count.
 */
@Composable
fun OnLoadMore(
    key: Any,
    listState: LazyListState,
    buffer: Int = 2,
    allowRetries: Boolean = false,
    onLoadMore: suspend () -> Unit,
) {
    val totalItems = remember(key) {
        // derivedStateOf only signals when the result changes, not on every scroll frame.
        derivedStateOf { totalItemsIfNearEnd(listState, buffer) }
    }
    val currentOnLoadMore = rememberUpdatedState(onLoadMore)
    LaunchedEffect(totalItems, allowRetries) {
        val totalCount = snapshotFlow { totalItems.value }.let {
            // distinctUntilChanged before filterNotNull lets 20, null, 20 emit 20 twice; the other
            // order emits it once.
            if (allowRetries) {
                it.distinctUntilChanged().filterNotNull()
            } else {
                it.filterNotNull().distinctUntilChanged()
            }
        }
        totalCount.collect {
            // Suspends collection, so the next value is handled only after this returns.
            currentOnLoadMore.value()
        }
    }
}

private fun totalItemsIfNearEnd(state: LazyListState, buffer: Int): Int? {
    val layoutInfo = state.layoutInfo
    val total = layoutInfo.totalItemsCount
    // -1 when nothing is laid out, so the check fails unless the list has items.
    val lastVisibleItemIndex = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
    // Example: with total 20 and buffer 2, this fires once the last visible index is 18 or more;
    // an empty list gives null.
    return if (total > 0 && lastVisibleItemIndex >= total - buffer) total else null
}
