package com.netflix.games.util

import android.view.View

object ViewLookup {
    @JvmStatic
    fun <T : View> View.lazyFindView(id: Int): Lazy<T> = lazy { findViewById(id) }
}
