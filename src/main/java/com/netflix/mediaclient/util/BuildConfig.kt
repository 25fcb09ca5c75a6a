package com.netflix.mediaclient.util

import android.content.Context
import android.content.pm.ApplicationInfo

/**
 * The SDK's build switches. Debug behaviour (extra checks and debug-only initializers) is off in
 * this release build; [disableDebug] also turns it off for good when the app asks for no logs.
 */
object BuildConfig {
    /** Whether this SDK was built as a debug build. */
    const val DEBUG = false

    @Volatile
    private var debugEnabled = DEBUG

    @JvmStatic
    fun isDebugEnabled(): Boolean = debugEnabled

    @JvmStatic
    fun disableDebug() {
        debugEnabled = false
    }

    /** Whether the host app itself is debuggable. */
    @JvmStatic
    fun isDebug(context: Context): Boolean =
        (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
}
