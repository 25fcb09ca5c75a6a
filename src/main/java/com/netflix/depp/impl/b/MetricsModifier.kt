package com.netflix.depp.impl.b

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Records [value] with [source] whenever this element is positioned, and
 * calls [action] once [source] reports that [value] has been recorded.
 */
public fun <T : Any> Modifier.compositeMetrics(
    value: T,
    source: MetricSource,
    action: (T) -> Unit
): Modifier = composed {
    rememberMetrics(value, source, action, this)
}

@Composable
private fun <T> rememberMetrics(
    value: T,
    metric: MetricSource,
    action: (T) -> Unit,
    modifier: Modifier
): Modifier {
    val scope = rememberCoroutineScope()

    // Keyed on value, so a new value disposes the old collector through JobHandle and starts one
    // for the new value.
    DisposableEffect(value) {
        launchMetricEffect(scope, metric, value, action, this)
    }

    // Runs on every layout pass that positions this element, so record may be called many times
    // for one value.
    return modifier.onGloballyPositioned { coords ->
        launchOnPositioned(scope, metric, value, coords)
    }
}

private fun <T> launchMetricEffect(
    scope: CoroutineScope,
    metric: MetricSource,
    value: T,
    action: (T) -> Unit,
    scope2: DisposableEffectScope
): DisposableEffectResult {
    val job = scope.launch {
        metric.metrics().collect(FlowValueFilter(value, action))
    }

    return JobHandle(job)
}

private fun <T> launchOnPositioned(
    scope: CoroutineScope,
    metric: MetricSource,
    value: T,
    coords: LayoutCoordinates
) {
    scope.launch {
        // The coroutine may start after the element has left the layout; nothing is recorded then.
        if (!coords.isAttached) return@launch
        metric.record(value)
    }
}

@Composable
public fun rememberMetricSource(
    state: LazyListState
): MetricSource {
    val set = setOf(MetricConfig())

    // Remembered without keys, so the first state stays in use for this composition.
    return remember { DiffMetricSource(state, set) }
}
