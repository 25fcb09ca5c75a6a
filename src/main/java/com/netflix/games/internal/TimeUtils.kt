package com.netflix.games.internal

import java.time.Instant

/**
 * Timestamps as ISO-8601 text in UTC (as `Instant.parse` reads them back), taken from the SDK's
 * time source [TimeProvider].
 */
object TimeUtils {
    @JvmStatic
    fun currentTimestamp(): String = formatTimestamp(TimeProvider.currentTimeMillis())

    @JvmStatic
    fun formatTimestamp(millis: Long): String = Instant.ofEpochMilli(millis).toString()
}
