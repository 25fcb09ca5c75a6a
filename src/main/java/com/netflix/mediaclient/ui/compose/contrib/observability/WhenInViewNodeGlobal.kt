package com.netflix.mediaclient.ui.compose.contrib.observability

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.node.GlobalPositionAwareModifierNode

/**
 * Node that tracks and reacts to an element visibility, using [GlobalPositionAwareModifierNode]
 * to get global coordinate placement.
 *
 * #### Usage
 * ```
 * Modifier.
 *     .fillMaxWidth()
 *     .height(90.dp)
 *     .padding(16.dp)
 *     .background(Color.LightGray)
 *     .whenInView(1.0f, true) { isVisible ->
 *          println("Is fully visible: $isVisible")
 *     }
 * ```
 * Triggers exactly when the entire width and height of the
 * element are completely in view
 *
 * @see [WhenInViewModifierNodeLocal]
 */
internal class WhenInViewNodeGlobal(
    var visibilityThreshold: Float,
    var isEnabled: () -> Boolean,
    var onVisibilityChanged: (Boolean) -> Unit,
) : Modifier.Node(), GlobalPositionAwareModifierNode {
    /**
     * Null means nothing has been reported yet, so the first positioning always fires the
     * callback, whether true or false.
     */
    var wasPreviouslyVisible: Boolean? by mutableStateOf(null)

    override fun onGloballyPositioned(coordinates: LayoutCoordinates) {
        if (!isEnabled()) return
        val isVisible =
            if (coordinates.isAttached) {
                // Bounds are relative to the root layout, so visibility is judged against the
                // whole composition, not the direct parent.
                val root = coordinates.findRootCoordinates()
                val bounds = root.localBoundingBoxOf(coordinates)
                isVisibleByAxisPercent(coordinates, bounds, visibilityThreshold)
            } else {
                // A node that is no longer attached counts as not visible.
                false
            }
        if (isVisible != wasPreviouslyVisible) {
            wasPreviouslyVisible = isVisible
            onVisibilityChanged(isVisible)
        }
    }

    override fun onDetach() {
        super.onDetach()
        // The state is cleared even while tracking is disabled. False is sent only when tracking
        // is enabled and the last report was visible.
        val state = wasPreviouslyVisible == true
        if (state) wasPreviouslyVisible = null
        if (!isEnabled()) return
        if (state) {
            onVisibilityChanged(false)
        }
    }
}
