package com.netflix.depp.impl.visibility

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.impl.b.MetricSource
import com.netflix.depp.impl.b.compositeMetrics
import com.netflix.depp.impl.b.rememberMetricSource

/** Whether a list item is visible enough to count as seen. */
interface VisibilityChecker {
    suspend fun isVisible(state: LazyListState, key: Any?): Boolean
}

/** The tracker of a row's seen items: its metric source ([rememberMetricSource]). */
@Composable
fun rememberVisibilityTracker(state: LazyListState): MetricSource = rememberMetricSource(state)

/** Calls [onVisible] once the item keyed [key] has been seen ([compositeMetrics]). */
fun Modifier.trackVisibility(key: Any, tracker: MetricSource, onVisible: () -> Unit): Modifier =
    compositeMetrics(key, tracker) { onVisible() }
