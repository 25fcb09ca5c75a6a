package com.netflix.games.internal

/**
 * Static access to the SDK's time source ([TimeProvider]) for code that reads the time in one call.
 */
object Clock {
    @JvmField
    val timeSource: TimeSource = TimeProvider

    @JvmStatic
    fun now(): Long = timeSource.currentTimeMillis()

    @JvmStatic
    fun currentTimeMillis(): Long = timeSource.currentTimeMillis()
}
