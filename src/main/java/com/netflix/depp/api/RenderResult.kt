package com.netflix.depp.api

sealed class RenderResult {
    /**
     * Counterpart of LazyItem: content not added as a LazyListScope item.
     */
    object Direct : RenderResult()

    /** Rendered as a generated [androidx.compose.foundation.lazy.LazyListScope.item] */
    object LazyItem : RenderResult()

    /** The page has more to load: its footer shows until it does. */
    object Pending : RenderResult()

    /** The page is all there. */
    object Complete : RenderResult()
}
