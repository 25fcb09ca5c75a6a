package com.netflix.mediaclient.util

import com.netflix.games.internal.Clock

/** Time stamps the SDK's events carry. */
object TimeUtils {
    /** Milliseconds since the epoch, from the SDK's clock. */
    @JvmStatic
    fun timeSinceEpoch(): Long = Clock.currentTimeMillis()
}
