package com.netflix.games.social

import java.time.OffsetDateTime

/** Reads the server's ISO-8601 dates (with an offset) as epoch milliseconds. */
object DateParser {
    @JvmStatic
    fun toEpochMillis(date: String): Long = OffsetDateTime.parse(date).toInstant().toEpochMilli()
}
