package com.netflix.mediaclient.util

import android.content.Context

/**
 * Key-value editor over the app's shared preferences (the "nfxpref" file that PreferenceUtils
 * also uses). Reads see stored values; writes and removals wait in one editor until [commit].
 */
class PreferenceEditor(context: Context) {
    private val prefs = context.getSharedPreferences("nfxpref", Context.MODE_PRIVATE)
    private val editor = prefs.edit()

    fun getString(key: String): String? = prefs.getString(key, null)

    fun putString(key: String, value: String) {
        editor.putString(key, value)
    }

    fun remove(key: String) {
        editor.remove(key)
    }

    fun commit(): Boolean = editor.commit()
}
