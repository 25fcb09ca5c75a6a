package com.netflix.mediaclient.util

/**
 * Process-wide facts the services read: whether the SDK runs as a debug build, and the wall clock.
 */
object SystemUtils {
    @JvmStatic
    fun isDebug(): Boolean = BuildConfig.isDebugEnabled()

    @JvmStatic
    fun currentTime(): Long = System.currentTimeMillis()
}
