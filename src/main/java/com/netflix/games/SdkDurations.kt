package com.netflix.games

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * Holds the SDK's default duration of ten seconds.
 */
internal object SdkDurations {
    /**
     * Ten seconds, shared as the SDK-wide default.
     */
    private val defaultDuration: Duration = 10.seconds

    /**
     * Java callers reach this as a static method.
     */
    @JvmStatic
    fun defaultDuration() = defaultDuration
}
