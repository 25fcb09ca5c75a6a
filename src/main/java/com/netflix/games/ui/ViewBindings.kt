package com.netflix.games.ui

import android.view.View
import com.netflix.games.util.ViewLookup.lazyFindView

/** View lookups under the names the SDK's views use. */
object ViewBindings {
    /** The child view [id] of this view (inflated into it), looked up on first read. */
    fun <T : View> View.inflateFindViewBy(id: Int): Lazy<T> = lazyFindView(id)
}
