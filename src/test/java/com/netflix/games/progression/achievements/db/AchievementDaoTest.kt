/*
 * Exercises the achievement DAO against a Room database built on the Robolectric application and
 * closed after each test. Tests build rows with entry(), which derives the state through
 * AchievementState.fromFlags from the hidden flag and the unlock and read times. This way each
 * test varies only those inputs. Rows are keyed by profile and name. Inserting the same pair again
 * replaces the row, and another profile's rows stay out of the first profile's queries.
 */
package com.netflix.games.progression.achievements.db

import android.app.Application
import androidx.room.Room
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AchievementDaoTest {
    // built the way the database manager builds it: Room finds AchievementDatabase_Impl by name
    private val database = Room.databaseBuilder(
        RuntimeEnvironment.getApplication(), AchievementDatabase::class.java, "achievements_db"
    ).build()
    private val dao = database.achievementDao

    @After
    fun close() = database.close()

    // an entry as the Achievements query describes one: definition texts, unlock/read times, hidden flag
    private fun entry(name: String, hidden: Boolean, unlockedAt: Long?, readAt: Long?, profile: String = "p1") =
        AchievementEntry(
            profile, name, "title $name", "how to get $name", "got $name", "https://img.test/l.png", null,
            unlockedAt, readAt, 1_000L, AchievementType.GOAL_BASED, null, 0L,
            AchievementState.fromFlags(hidden, unlockedAt == null, readAt != null), 0, 0, 3,
        )

    @Test
    fun storesEntriesAndReadsThemBack() = runBlocking {
        val stored = listOf(entry("a", false, null, null), entry("b", false, 50L, 60L), entry("c", true, null, null))
        dao.insertEntries(*stored.toTypedArray())
        // The same name under profile p2 must not show up among p1's entries below.
        dao.insertEntries(entry("a", false, null, null, profile = "p2"))

        // The DAO's row order is not relied on: rows are sorted by name before comparing with the
        // inserted list, which is already in name order.
        assertEquals(stored, dao.getEntriesForProfile("p1").sortedBy { it.name })
        // A name with no row, such as zz, is simply absent from the result.
        assertEquals(listOf("b"), dao.getEntriesFor("p1", listOf("b", "zz")).map { it.name })
    }

    @Test
    fun observedLockedEntriesFollowTheirState() = runBlocking {
        dao.insertEntries(entry("a", false, null, null), entry("b", false, 50L, 60L), entry("c", true, null, null))
        // observeEntries returns a Flow; each first() collects it anew, so the same flow shows the
        // table as it is at that moment.
        val locked = dao.observeEntries("p1", AchievementState.lockedStates)
        // a (no unlock time) and c (hidden, no unlock time) count as locked; b, unlocked at 50,
        // does not.
        assertEquals(listOf("a", "c"), locked.first().map { it.name }.sorted())

        // unlocking "a" replaces its row
        dao.insertEntries(entry("a", false, 70L, null))
        assertEquals(listOf("c"), locked.first().map { it.name })
        // With unlockedAt 70 and no read time, fromFlags(false, false, false) gives
        // UNLOCKED_NOTIFY_USER.
        assertEquals(AchievementState.UNLOCKED_NOTIFY_USER, dao.getEntriesFor("p1", listOf("a")).single().state)

        // deleteEntry returns the number of rows removed: 1 the first time, 0 once the row is
        // gone.
        assertEquals(1, dao.deleteEntry("p1", "c"))
        assertEquals(0, dao.deleteEntry("p1", "c"))
    }
}
