/*
 * Runs StatsDatabaseManager on an IO-dispatcher thread with a StatsEventLogger that keeps only the
 * lists passed to logStats, after PlatformStart is awaited. Stats are stored per profile guid,
 * read in batches oldest first, deleted by batch, and retried with a counter that keeps the time
 * of the first sync. Writing a new value under stats_encryption_key in the secure store makes a
 * manager built afterwards return none of the stats stored before.
 */
package com.netflix.games.progression.stats.db

import com.netflix.games.AppStartTestRunner
import com.netflix.games.progression.stats.logging.StatsEventLogger
import com.netflix.mediaclient.security.SecureStore
import com.netflix.mediaclient.service.PlatformStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** The app starts as on a device: the database keys are kept in its secure store. */
@RunWith(AppStartTestRunner::class)
class StatsDatabaseManagerTest {
    @Before
    fun awaitStart() { PlatformStart.await() }

    /**
     * Each logStats call adds one list, so a test can check both the number of calls and their
     * sizes.
     */
    private val reported = mutableListOf<List<Stat>>()
    private val logger = object : StatsEventLogger {
        override fun logStats(stats: List<Stat>) { reported += stats }
        override fun logStart(stat: Stat, isType: Boolean) {}
        override fun logFetchStarted(tag: String, className: String) {}
        override fun logError(score: Int, error: Throwable, eventName: String) {}
        override fun logCompleted(stat: Stat, score: Int, isType: Boolean, targetCollectionId: String) {}
        override fun logFetchCompleted(title: String, trackId: Int, appSessionId: String, logBlob: String) {}
    }
    private val context = RuntimeEnvironment.getApplication()

    // the manager blocks its caller; the stats manager calls it from its own worker thread
    private fun <T> worker(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /**
     * ts is the stat's timestamp; smaller values are older and come out first.
     */
    private fun stat(key: String, profile: String = "p1", ts: Long) = Stat(key, profile, "score", 10, ts)

    @Test
    fun storesStatsAndSendsThemInOldestFirstBatches() = worker {
        val manager = StatsDatabaseManager(context, logger)
        (1..30).forEach { manager.insertStat(stat("k$it", ts = 1000L - it)) }
        // The p2 stat stays out of p1's batch and reads but is still listed among the profile
        // guids.
        manager.insertStat(stat("other", profile = "p2", ts = 5))

        // k1 to k30 got timestamps 999 down to 970, so k30 is oldest; the batch takes 25 of them,
        // k30 to k6, leaving k5 to k1.
        val batch = manager.getStatsBatch("p1")
        assertEquals(25, batch.size)
        assertEquals("k30", batch.first().uniqueKey)
        assertEquals(listOf("p1", "p2"), manager.getProfileGuids().sorted())

        manager.deleteStats(batch)
        // every stored stat is reported before the delete
        assertEquals(31, reported.single().size)
        assertEquals(listOf("k5", "k4", "k3", "k2", "k1"), manager.getStats("p1").map { it.uniqueKey })
    }

    @Test
    fun retriesKeepTheFirstSyncTime() = worker {
        val manager = StatsDatabaseManager(context, logger)
        manager.insertStat(stat("k", ts = 1))
        // The first retry sets the count to 1 and records a first sync time above zero.
        manager.incrementRetries(manager.getStats("p1").single())
        val first = manager.getStats("p1").single()
        assertEquals(1, first.retries)
        assertTrue(first.firstSyncTimestamp > 0)

        // The re-read stat, carrying count 1, is passed in; the count goes to 2 while the first
        // sync time stays as recorded.
        manager.incrementRetries(first)
        val second = manager.getStats("p1").single()
        assertEquals(2, second.retries)
        assertEquals(first.firstSyncTimestamp, second.firstSyncTimestamp)
    }

    @Test
    fun storedStatsAreDroppedWhenTheKeyIsGone() = worker {
        // Stored by one manager; the key is then overwritten, and a second manager built
        // afterwards returns an empty list for p1.
        StatsDatabaseManager(context, logger).insertStat(stat("k", ts = 1))
        SecureStore.getInstance().put("stats_encryption_key", "")

        assertEquals(emptyList<Stat>(), StatsDatabaseManager(context, logger).getStats("p1"))
    }
}
