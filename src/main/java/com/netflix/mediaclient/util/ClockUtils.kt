package com.netflix.mediaclient.util

import com.netflix.games.internal.TimeProvider

/**
 * The wall clock as the game-session classes read it: the SDK's [TimeProvider].
 */
object ClockUtils {
    @JvmStatic
    fun nowMillis(): Long = TimeProvider.currentTimeMillis()
}
