package com.netflix.mediaclient.util

import android.content.Context

/** The SDK's preferences (PreferenceUtils) for one context; a missing long reads as -1. */
class PreferenceStore(private val context: Context) {
    fun getLong(key: String): Long = PreferenceUtils.getLong(context, key, -1L)

    fun putLong(key: String, value: Long) = PreferenceUtils.putLong(context, key, value)
}
