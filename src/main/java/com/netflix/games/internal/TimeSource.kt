package com.netflix.games.internal

/**
 * Where SDK internals read time from. [TimeProvider] is the process-wide instance (it forwards to a
 * replaceable delegate, [SystemTimeSource] by default, read as [TimeProvider.clock]); [Clock] reaches
 * the same instance.
 */
interface TimeSource {
    /** Wall-clock time in milliseconds since the epoch. */
    fun currentTimeMillis(): Long

    /** Milliseconds since boot, including deep sleep; never jumps. */
    fun elapsedRealtime(): Long

    fun nanoTime(): Long

    /** Clock ticks per second of the kernel's CPU-time counters. */
    fun clockTicksPerSecond(): Long

    /** This process's CPU time so far, as text. */
    fun cpuMetrics(): String

    /** The same reading as [currentTimeMillis]. */
    fun now(): Long = currentTimeMillis()
}
