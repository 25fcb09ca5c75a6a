package com.netflix.mediaclient.util.network

import com.netflix.games.internal.Clock
import kotlin.math.pow
import kotlin.random.Random

/** When a failed connection may be tried again. */
interface BackoffPolicy {
    /** The wait before the next attempt; counts the attempt. */
    fun nextDelayMs(): Long

    /** Whether another attempt is allowed now; counts the attempt when it is. */
    fun canRetry(): Boolean

    /** The longest wait this policy gives. */
    fun maxDelayMs(): Long

    /** Starts over after a success. */
    fun reset()
}

/**
 * Waits [initialDelayMs] × [factor]^n (± [jitter] of it), at most [maxDelayMs]. Attempts stop once the
 * wait would pass [maxDelayMs]; [resetAfterMs] after the first attempt of a series they start over.
 */
class ExponentialBackoff(
    private val initialDelayMs: Int,
    private val jitter: Double,
    private val factor: Double,
    private val maxDelayMs: Int,
    private val resetAfterMs: Int,
) : BackoffPolicy {
    private var attempts = 0
    private var seriesStartedAt = 0L

    private fun delayFor(attempt: Int): Double = initialDelayMs * factor.pow(attempt)

    @Synchronized
    override fun nextDelayMs(): Long {
        val base = minOf(delayFor(attempts), maxDelayMs.toDouble())
        attempts++
        return (base * (1 + jitter * (Random.nextDouble() * 2 - 1))).toLong().coerceIn(0L, maxDelayMs.toLong())
    }

    @Synchronized
    override fun canRetry(): Boolean {
        val now = Clock.now()
        if (attempts == 0 || now - seriesStartedAt >= resetAfterMs) {
            attempts = 0
            seriesStartedAt = now
        }
        if (delayFor(attempts) > maxDelayMs) return false
        attempts++
        return true
    }

    override fun maxDelayMs(): Long = maxDelayMs.toLong()

    @Synchronized
    override fun reset() {
        attempts = 0
    }
}
