/*
 * Checks shouldDrop with a one-day limit: null and an event a second past the limit are dropped,
 * while an event a minute inside the limit and one a minute in the future are kept.
 */
package com.netflix.mediaclient.util

import com.netflix.games.AppStartTestRunner
import com.netflix.games.internal.Clock
import com.netflix.mediaclient.util.logging.event.TimestampedEvent
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppStartTestRunner::class)
class EventDropperTest {
    private val day = 86_400_000L

    /**
     * The age is taken from the SDK clock at creation, so a negative value such as -60_000 dates
     * the event one minute ahead.
     */
    private fun createdAgo(ms: Long) = object : TimestampedEvent {
        private val created = Clock.timeSource.currentTimeMillis() - ms
        override fun getCreatedTimeMs() = created
    }

    @Test
    fun dropsNullAndEventsAtOrPastTheLimitKeepsYoungerAndFutureOnes() {
        assertTrue(EventDropper.shouldDrop(null, day))
        assertTrue(EventDropper.shouldDrop(createdAgo(day + 1000), day))
        assertFalse(EventDropper.shouldDrop(createdAgo(day - 60_000), day))
        assertFalse(EventDropper.shouldDrop(createdAgo(-60_000), day))
    }
}
