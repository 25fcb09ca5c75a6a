// Stand-in for androidx.window:window-core's WindowSizeClass (not served here): the window's size
// class from its width and height in dp, with the breakpoint check the screens call.
package androidx.window.core.layout

class WindowSizeClass(val minWidthDp: Int, val minHeightDp: Int) {
    fun isWidthAtLeastBreakpoint(widthDpBreakpoint: Int): Boolean = minWidthDp >= widthDpBreakpoint

    fun isHeightAtLeastBreakpoint(heightDpBreakpoint: Int): Boolean = minHeightDp >= heightDpBreakpoint

    companion object {
        const val WIDTH_DP_MEDIUM_LOWER_BOUND: Int = 600
        const val WIDTH_DP_EXPANDED_LOWER_BOUND: Int = 840
        const val HEIGHT_DP_MEDIUM_LOWER_BOUND: Int = 480
        const val HEIGHT_DP_EXPANDED_LOWER_BOUND: Int = 900

        private val widthBreakpoints = intArrayOf(0, WIDTH_DP_MEDIUM_LOWER_BOUND, WIDTH_DP_EXPANDED_LOWER_BOUND)
        private val heightBreakpoints = intArrayOf(0, HEIGHT_DP_MEDIUM_LOWER_BOUND, HEIGHT_DP_EXPANDED_LOWER_BOUND)

        /** The size class of a window [widthDp] x [heightDp]: each side rounded down to its breakpoint. */
        fun compute(widthDp: Float, heightDp: Float): WindowSizeClass =
            WindowSizeClass(
                widthBreakpoints.last { widthDp >= it },
                heightBreakpoints.last { heightDp >= it },
            )
    }
}
