/*
 * Ties a composable element to a VisibilityTracker. Each time the element is positioned, it
 * launches a record call. A disposable effect collects the tracker's seen keys and runs the action
 * when the element's own value comes through, and its job is cancelled when the effect is disposed
 * or the value changes. rememberSeenItemTracker supplies a SeenItemTracker with a percent-visible
 * condition, kept across recompositions.
 */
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
public fun <T : Any> Modifier.trackSeen(
    value: T,
    source: VisibilityTracker,
    action: (T) -> Unit
): Modifier = composed {
    rememberSeenTracking(value, source, action, this)
}

@Composable
private fun <T> rememberSeenTracking(
    value: T,
    tracker: VisibilityTracker,
    action: (T) -> Unit,
    modifier: Modifier
): Modifier {
    val scope = rememberCoroutineScope()

    // Keyed on value, so a new value disposes the old collector and starts one that matches the
    // new value.
    DisposableEffect(value) {
        launchSeenCollector(scope, tracker, value, action, this)
    }

    // Runs on every placement change, such as scrolling, so record is called repeatedly;
    // SeenItemTracker ignores values it has already sent.
    return modifier.onGloballyPositioned { coords ->
        launchOnPositioned(scope, tracker, value, coords)
    }
}

private fun <T> launchSeenCollector(
    scope: CoroutineScope,
    tracker: VisibilityTracker,
    value: T,
    action: (T) -> Unit,
    scope2: DisposableEffectScope
): DisposableEffectResult {
    val job = scope.launch {
        tracker.seenKeys().collect(FlowValueFilter(value, action))
    }

    return JobHandle(job)
}

private fun <T> launchOnPositioned(
    scope: CoroutineScope,
    tracker: VisibilityTracker,
    value: T,
    coords: LayoutCoordinates
) {
    scope.launch {
        // The element may have left the layout before this coroutine starts.
        if (!coords.isAttached) return@launch
        tracker.record(value)
    }
}

@Composable
public fun rememberSeenItemTracker(
    state: LazyListState
): VisibilityTracker {
    val set = setOf(PercentVisibleCondition())

    // With no keys, the tracker built on first composition, with its first state, is reused
    // afterward.
    return remember { SeenItemTracker(state, set) }
}
