package com.netflix.depp.impl.visibility

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.impl.b.VisibilityTracker
import com.netflix.depp.impl.b.trackSeen
import com.netflix.depp.impl.b.rememberSeenItemTracker

/** Whether a list item is visible enough to count as seen. */
interface VisibilityChecker {
    suspend fun isVisible(state: LazyListState, key: Any?): Boolean
}

/** The tracker of a row's seen items ([rememberSeenItemTracker]). */
@Composable
fun rememberVisibilityTracker(state: LazyListState): VisibilityTracker = rememberSeenItemTracker(state)

/** Calls [onVisible] once the item keyed [key] has been seen ([trackSeen]). */
fun Modifier.trackVisibility(key: Any, tracker: VisibilityTracker, onVisible: () -> Unit): Modifier =
    trackSeen(key, tracker) { onVisible() }
