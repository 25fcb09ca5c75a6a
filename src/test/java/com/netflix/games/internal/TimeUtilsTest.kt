/*
 * Checks that TimeUtils.currentTimestamp formats the time from TimeProvider.delegate as ISO-8601
 * UTC with milliseconds. The delegate is swapped for a fixed clock and restored after each test.
 */
package com.netflix.games.internal

import java.time.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class TimeUtilsTest {
    private val saved = TimeProvider.delegate

    @After
    fun restore() {
        TimeProvider.delegate = saved
    }

    @Test
    fun currentTimestampIsIsoUtcFromTheSdkTimeSource() {
        // Delegation keeps the other SystemTimeSource members; only currentTimeMillis is fixed.
        TimeProvider.delegate = object : TimeSource by SystemTimeSource() {
            override fun currentTimeMillis(): Long = 1_700_000_000_123L
        }

        val stamp = TimeUtils.currentTimestamp()

        assertEquals("2023-11-14T22:13:20.123Z", stamp)
        // Parsing the stamp back gives the same milliseconds, so the .123 part is not lost.
        assertEquals(1_700_000_000_123L, Instant.parse(stamp).toEpochMilli())
    }
}
