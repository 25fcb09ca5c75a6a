package com.netflix.mediaclient.util

/** Whether debug behaviour (stack traces, extra logs) is on: [BuildConfig]'s switch. */
object DebugUtils {
    @JvmStatic
    fun isDebugBuild(): Boolean = BuildConfig.isDebugEnabled()

    @JvmStatic
    fun isDebug(): Boolean = BuildConfig.isDebugEnabled()
}
