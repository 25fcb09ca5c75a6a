package com.netflix.games.util

import android.view.View

object ViewLookup {
    @JvmStatic
    fun <T : View> View.lazyFindView(id: Int): Lazy<T> = lazy { findViewById(id) }

    /** The view with [id] under [view], looked up on first read. */
    @JvmStatic
    fun <T : View> lazyFind(view: View, id: Int): Lazy<T> = lazy { view.findViewById(id) }
}
