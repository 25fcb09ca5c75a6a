package com.netflix.games.internal

/**
 * Simple time source abstraction for SDK internals.
 *
 * Provides monotonic elapsed time and wall-clock time via a pluggable delegate.
 * Default implementation: [SystemTimeSource]. The delegate can be replaced:
 * ```
 * TimeProvider.delegate = object : TimeSource { ... }
 * ```
 */
object TimeProvider : TimeSource {
    @JvmField
    var delegate: TimeSource = SystemTimeSource()

    /** The clock in use now (the current [delegate]); callers read it as `TimeProvider.clock.now()`. */
    @JvmStatic
    val clock: TimeSource
        get() = delegate

    /**
     * The delegate is read on every call, so swapping it changes all later readings.
     */
    override fun currentTimeMillis(): Long = delegate.currentTimeMillis()

    override fun elapsedRealtime(): Long = delegate.elapsedRealtime()

    override fun nanoTime(): Long = delegate.nanoTime()

    override fun clockTicksPerSecond(): Long = delegate.clockTicksPerSecond()

    override fun cpuMetrics(): String = delegate.cpuMetrics()
}
