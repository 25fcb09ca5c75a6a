package com.netflix.mediaclient.ui.compose.contrib.observability

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Returns a different kind of [Modifier] based on the [globalBounds] flag:
 *
 * - When global bounds is `true`, it uses [GlobalPositionAwareModifierNode.onGloballyPositioned] to detect
 *   global placement, for example to tell if the container is entirely visible on the screen.
 *   It uses [WhenInViewModifierNodeGlobal] internally.
 *
 * - When global bounds is **not** `true`, it uses [LayoutAwareModifierNode.onPlaced] with local positioning
 *   to evaluate visibility relative to the parent, for example when a child is displayed in a fixed-size parent.
 *   It uses [WhenInViewModifierNodeLocal] internally.
 *
 * Use this to trigger logic like completely displaying an element on the viewport, or
 * loading content once a container is laid out and visible.
 *
 * ### Example for global bounds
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
 * element are completely in view.
 *
 * ### Example for relative bounds
 * ```
 * Modifier
 *     .fillMaxWidth()
 *     .height(90.dp)
 *     .padding(16.dp)
 *     .background(Color.LightGray)
 *     .whenInView(1.0f, false) { isVisible ->
 *          println("Is fully visible: $isVisible")
 *     }
 * ```
 * Triggers exactly when the entire width and height of the
 * element are completely in view relative to its parent.
 *
 * ### Example for relative bounds with lazy container
 * ```
 * LazyColumn(
 *     contentPadding = PaddingValues(8.dp),
 *     verticalArrangement = Arrangement.spacedBy(8.dp),
 * ) {
 *     // provide all items
 *     items(10.toString()) {
 *         Box(
 *             modifier = Modifier
 *                 .fillMaxWidth()
 *                 .height(60.dp)
 *                 .background(Color.Gray)
 *                 .wrapContentWidth(Alignment.Start)
 *                 .height(90.dp)
 *         ) {
 *             Row(
 *                 modifier = Modifier
 *                     .fillMaxWidth()
 *                     .height(90.dp)
 *                     .padding(16.dp)
 *                     .background(Color.LightGray)
 *                     .whenInView(0.5f, false) { isVisible ->
 *                         println("Is half visible: $isVisible")
 *                     }
 *             ) {
 *                 Text("")
 *             }
 *         }
 *     }
 * }
 * ```
 * Triggers when at least half of the width and height of the
 * element are in view relative to its parent.
 *
 * @param visibilityThreshold Minimum percentage of width and height that
 * must be visible to consider the node in viewport.
 * For example, `0.5f` means at least 50% on both sides to be visible to call
 * the [onVisibilityChanged] linked to this.
 * @param globalBounds Configures whether to use [GlobalPositionAwareModifierNode] or [LayoutAwareModifierNode] strategy.
 * Set to "true" for exact global placement detection ([WhenInViewModifierNodeGlobal]),
 * and "false" for container-relative detection ([WhenInViewModifierNodeLocal]).
 * @param isEnabled Returns whether visibility tracking is currently enabled.
 * @param onVisibilityChanged Callback invoked with the new visibility whenever it changes.
 */
fun Modifier.whenInView(
    visibilityThreshold: Float = VISIBILITY_THRESHOLD,
    globalBounds: Boolean = true,
    isEnabled: () -> Boolean = { true },
    onVisibilityChanged: (Boolean) -> Unit,
): Modifier = then(
    if (globalBounds) {
        // True selects root-relative bounds, false selects bounds clipped to the direct parent.
        WhenInViewModifierNodeGlobal(
            visibilityThreshold,
            isEnabled,
            onVisibilityChanged,
        )
    } else {
        WhenInViewModifierNodeLocal(
            visibilityThreshold,
            isEnabled,
            onVisibilityChanged,
        )
    })

/**
 * Returns whether the element visible meets the minimum threshold percentage.
 *
 * The element considered fully visible when the entire width & height of the
 * element is completely in view.
 *
 * @param coordinates element reference.
 * @param rect element local bounding box.
 * @param threshold minimum percentage of width and height that
 * must be visible to consider fully visible.
 * @return `true` if element is visible above a threshold.
 */
internal fun isVisibleByAxisPercent(
    coordinates: LayoutCoordinates,
    rect: Rect,
    threshold: Float,
): Boolean {
    // The rect is expected to hold only the visible part, so its size is the visible width and
    // height.
    val currentWidth = (rect.right - rect.left).toFloat()
    val currentHeight = (rect.bottom - rect.top).toFloat()

    // Visible size over full size per axis. For example, a 200x100 element showing 150x100 gives
    // 0.75 and 1.0. If the element size and the rect are both zero, 0/0 gives NaN, which compares
    // false.
    val widthBounds = currentWidth / coordinates.size.width
    val heightBounds = currentHeight / coordinates.size.height

    // Each axis must reach the threshold on its own. At 0.5, an element showing half its width and
    // half its height passes with only a quarter of its area visible.
    return widthBounds >= threshold && heightBounds >= threshold
}

/** Default threshold to consider as visible. */
private const val VISIBILITY_THRESHOLD = 0.5f
