package com.netflix.nfgsdk.internal.qoe.impl.perf.metrics.reporters.periodic

import com.netflix.mediaclient.util.BuildConfig

object ThreadGuard {

    /**
     * Checks that the calling thread is named [expectedName], when thread checks are enabled.
     *
     * @return true if the check passes
     * @throws IllegalStateException If the check fails
     */
    @JvmStatic
    @Throws(IllegalStateException::class)
    operator fun invoke(expectedName: String): Boolean {
        // Only the thread name is compared; with checks disabled, any thread passes.
        if (BuildConfig.isDebugEnabled() && expectedName != Thread.currentThread().name) {
            throw IllegalStateException("Current thread named ${Thread.currentThread().name}, should have been $expectedName")
        }

        // A failed check throws, so this never returns false.
        return true
    }

    /** The check under the name a capture block opens with (TraceLoggerBlockTimer). */
    @JvmStatic
    fun begin(expectedName: String): Boolean = invoke(expectedName)
}
