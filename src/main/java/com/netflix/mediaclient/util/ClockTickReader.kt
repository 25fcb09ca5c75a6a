package com.netflix.mediaclient.util

import android.system.Os
import android.system.OsConstants

/** Reads the kernel's clock-tick rate (the unit of the CPU times in /proc). */
object ClockTickReader {
    /** Used when sysconf cannot answer; the Linux default. */
    private const val DEFAULT_TICKS_PER_SECOND = 100L

    @JvmStatic
    fun ticksPerSecond(): Long =
        try {
            Os.sysconf(OsConstants._SC_CLK_TCK).takeIf { it > 0 } ?: DEFAULT_TICKS_PER_SECOND
        } catch (e: Throwable) {
            DEFAULT_TICKS_PER_SECOND
        }
}
