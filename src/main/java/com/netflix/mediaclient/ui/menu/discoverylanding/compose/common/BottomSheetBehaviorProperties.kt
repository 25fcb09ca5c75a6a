package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

/**
 * By default the sheet opens expanded, can be dragged and hidden, and skips the collapsed state.
 */
data class BottomSheetBehaviorProperties(
    /**
     * The current bottom sheet state.
     */
    val state: State = State.Expanded,

    /**
     * Whether this bottom sheet can be collapsed/expanded by dragging.
     */
    val isDraggable: Boolean = true,

    /**
     * The offset of the top of the expanded bottom sheet.
     */
    val expandedOffset: Int = 0,

    /**
     * The ratio for the top of the half-expanded bottom sheet. Defaults to 0.5.
     */
    val halfExpandedRatio: Float = 0.5f,

    /**
     * Whether this bottom sheet can hide when it is swiped down.
     */
    val isHideable: Boolean = true,

    /**
     * The height of the bottom sheet's peeked view. This will be set to [PeekHeight.Auto] by default.
     */
    val peekHeight: PeekHeight = PeekHeight.Auto,

    val isFitToContents: Boolean = true,

    val skipCollapsed: Boolean = true,

    val isGestureInsetBottomIgnored: Boolean = false,
){
    /**
     * The internal constructor means code outside this module can only use Auto.
     */
    @JvmInline
    value class PeekHeight internal constructor(val value: Int) {
        companion object {
            /**
             * -1 marks an automatic peek height rather than a pixel size.
             */
            val Auto = PeekHeight(-1)
        }
    }

    /**
     * Bottom sheet state.
     */
    @Suppress("EnumNaming")
    enum class State {
        Expanded,
        HalfExpanded,
        Collapsed,
    }

    /**
     * An [Int] value which represents the size of a bottom sheet.
     */
    @JvmInline
    value class Size(val value: Int)

}
