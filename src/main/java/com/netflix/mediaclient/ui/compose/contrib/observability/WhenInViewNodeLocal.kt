package com.netflix.mediaclient.ui.compose.contrib.observability

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.LayoutAwareModifierNode
import androidx.compose.ui.unit.IntSize

/**
 * Node that tracks and reacts to an element visibility, using [LayoutAwareModifierNode]
 * to get local coordinate placement.
 *
 * #### Usage
 * ```
 * Row(
 *     modifier = Modifier
 *         .fillMaxWidth()
 *         .height(90.dp)
 *         .padding(16.dp)
 *         .background(Color.LightGray)
 *         .whenInView(0.5f, false) { isVisible ->
 *             println("Is half visible: $isVisible")
 *         }
 * ) {
 *     Text("")
 * }
 * ```
 * Triggers when at least half of the width and height of the
 * element are in view relative to the parent container itself
 *
 * @see [WhenInViewModifierNodeGlobal]
 */
internal class WhenInViewNodeLocal(
    var visibilityThreshold: Float,
    var isEnabled: () -> Boolean,
    var onVisibilityChanged: (Boolean) -> Unit,
) : Modifier.Node(), LayoutAwareModifierNode {
    /**
     * Null means nothing has been reported yet, so the first placement always fires the callback.
     */
    var wasPreviouslyVisible: Boolean? by mutableStateOf(null)

    override fun onRemeasured(size: IntSize) {
        super.onRemeasured(size)
    }

    override fun onPlaced(coordinates: LayoutCoordinates) {
        if (!isEnabled()) return
        val parent = coordinates.parentCoordinates
        val isVisible =
            if (!coordinates.isAttached) {
                false
            } else if (parent == null) {
                // With no parent there is nothing to clip against, so the node counts as visible.
                true
            } else {
                // Coordinates are in the parent's space, so the clamping below keeps only the part
                // inside 0..width and 0..height.
                val bounds = parent.localBoundingBoxOf(coordinates, true)
                val width = parent.size.width.toFloat()
                val height = parent.size.height.toFloat()

                // Clip the bounds to the parent's area
                val visibleBounds =
                    Rect(
                        left = bounds.left.coerceAtLeast(0f).coerceAtMost(width),
                        top = bounds.top.coerceAtLeast(0f).coerceAtMost(height),
                        right = bounds.right.coerceAtLeast(0f).coerceAtMost(width),
                        bottom = bounds.bottom.coerceAtLeast(0f).coerceAtMost(height),
                    )
                // For example, a parent 300 wide and a child from x -100 to 200 clip to 0..200.
                // That is 200/300 ≈ 0.67 of the child's width, which passes 0.5.
                isVisibleByAxisPercent(coordinates, visibleBounds, visibilityThreshold)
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

    /**
     * Changing this node's properties does not by itself trigger a new layout. A new threshold or
     * callback takes effect at the next onPlaced.
     */
    override val shouldAutoInvalidate: Boolean
        get() = false
}
