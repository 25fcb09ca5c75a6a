package com.netflix.mediaclient.util

import android.content.Context

/** The stored preference [key] ([PreferenceUtils.getString]), or [defaultValue]. */
fun Context.getString(key: String, defaultValue: String?): String? = PreferenceUtils.getString(this, key, defaultValue)
