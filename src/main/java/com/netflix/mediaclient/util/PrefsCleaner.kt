package com.netflix.mediaclient.util

import android.content.Context

/** Removes a set of the app's settings (PreferenceUtils) at once, on commit. */
class PrefsCleaner(private val context: Context) {
    private val keys = LinkedHashSet<String>()

    fun remove(key: String) {
        keys.add(key)
    }

    fun removeFlag(key: String) = remove(key)

    fun commit() {
        keys.forEach { PreferenceUtils.remove(context, it) }
        keys.clear()
    }
}
