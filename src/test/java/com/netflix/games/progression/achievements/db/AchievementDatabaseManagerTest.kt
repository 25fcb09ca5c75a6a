/*
 * Checks AchievementDatabaseManager writing through syncEntries and reading through its
 * AchievementStore interface. The UI observes entries through that same interface. Each test first
 * waits for PlatformStart, and every entry belongs to profile p1. syncEntries acts as a snapshot
 * of the profile. It stores the given entries and drops rows the new list no longer holds, even
 * when old and new lists have the same size.
 */
package com.netflix.games.progression.achievements.db

import com.netflix.games.AppStartTestRunner
import com.netflix.games.progression.achievements.uiInfra.api.AchievementFilter
import com.netflix.games.progression.achievements.uiInfra.api.AchievementStore
import com.netflix.games.progression.achievements.uiInfra.api.models.Category
import com.netflix.mediaclient.service.PlatformStart
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** The app starts as on a device: the database keys are kept in its secure store. */
@RunWith(AppStartTestRunner::class)
class AchievementDatabaseManagerTest {
    /**
     * Runs before each test method; the manager field is created with the test instance, before
     * this, so only its use waits for the start.
     */
    @Before
    fun awaitStart() { PlatformStart.await() }

    private val manager = AchievementDatabaseManager(RuntimeEnvironment.getApplication())

    private fun entry(name: String, state: AchievementState) = AchievementEntry(
        "p1", name, "title $name", "locked $name", "got $name", null, "https://img.test/$name.png",
        null, null, 1_000L, AchievementType.GOAL_BASED, null, 0L, state, 0, 0, 0,
    )

    @Test
    fun storedEntriesAreReadBackThroughTheStore() = runBlocking {
        // Reading through the AchievementStore type checks the manager's implementation of that
        // interface.
        val store: AchievementStore = manager
        manager.syncEntries(
            listOf(entry("a", AchievementState.LOCKED), entry("b", AchievementState.UNLOCKED_NOTIFIED), entry("c", AchievementState.LOCKED_HIDDEN))
        )

        // The Regular filter returns just b, the one UNLOCKED_NOTIFIED entry, leaving out LOCKED a
        // and LOCKED_HIDDEN c.
        val unlocked = store.observeEntries("p1", AchievementFilter(listOf(Category.Regular))).first()
        assertEquals(listOf("b"), unlocked.map { it.name })
        // observeCountByStatus gives 1, the one unlocked entry, while observeEntryCount counts all
        // 3, hidden c included.
        assertEquals(1, store.observeCountByStatus("p1").first())
        assertEquals(3, store.observeEntryCount("p1").first())
    }

    @Test
    fun syncDropsEntriesTheSnapshotNoLongerHolds() = runBlocking {
        manager.syncEntries(listOf(entry("a", AchievementState.LOCKED), entry("b", AchievementState.LOCKED)))
        // The second snapshot holds only b, now unlocked, so a is deleted and b's state replaced.
        manager.syncEntries(listOf(entry("b", AchievementState.UNLOCKED_NOTIFIED)))

        val stored = manager.getProfileEntries("p1")
        assertEquals(listOf("b" to AchievementState.UNLOCKED_NOTIFIED), stored.map { it.name to it.state })
    }

    @Test
    fun syncOfEquallyManyEntriesDropsTheOneNoLongerHeld() = runBlocking {
        manager.syncEntries(listOf(entry("a", AchievementState.LOCKED), entry("b", AchievementState.LOCKED)))
        // Both lists have 2 entries but differ: a goes, b stays, c is added; sorting makes the
        // check independent of row order.
        manager.syncEntries(listOf(entry("b", AchievementState.LOCKED), entry("c", AchievementState.LOCKED)))

        assertEquals(listOf("b", "c"), manager.getProfileEntries("p1").map { it.name }.sorted())
    }
}
