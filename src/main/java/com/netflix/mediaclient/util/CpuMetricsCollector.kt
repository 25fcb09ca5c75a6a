package com.netflix.mediaclient.util

import java.io.File

/** Reports this process's CPU time from /proc/self/stat. */
object CpuMetricsCollector {
    /**
     * Returns "utimeMs=<user ms>, stimeMs=<system ms>" converted with [ticksPerSecond], or an empty
     * string when the stat file cannot be read or parsed.
     */
    @JvmStatic
    fun collect(ticksPerSecond: Long): String {
        val stat = try {
            File("/proc/self/stat").readText()
        } catch (e: Exception) {
            return ""
        }
        // The command name (field 2) is in parentheses and may hold spaces; fields after it are
        // plain. utime and stime are fields 14 and 15 of the whole line.
        val rest = stat.substringAfterLast(')', "").trim().split(' ')
        val utime = rest.getOrNull(11)?.toLongOrNull() ?: return ""
        val stime = rest.getOrNull(12)?.toLongOrNull() ?: return ""
        val tps = if (ticksPerSecond > 0) ticksPerSecond else 100L
        return "utimeMs=${utime * 1000 / tps}, stimeMs=${stime * 1000 / tps}"
    }
}
