/*
 * Lazily creates one process-wide DefaultCrashReporter using check, lock, check, so the lock is
 * only taken while the field is still null. Callers may also assign crashReporter directly.
 */
package com.netflix.games.performance.crashreporting

object CrashReporterHolder {
    @JvmStatic
    fun getInstance(): CrashReporterCore {
        var cr = crashReporter
        if (cr == null) {
            synchronized(this) {
                cr = crashReporter
                if (cr == null) {
                    crashReporter = DefaultCrashReporter()
                    cr = crashReporter
                }
            }
        }

        return cr!!
    }

    @JvmField
    var crashReporter: CrashReporterCore? = null
}
