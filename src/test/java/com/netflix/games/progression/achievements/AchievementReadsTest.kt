package com.netflix.games.progression.achievements

import com.netflix.games.AppStartTestRunner
import com.netflix.games.NetflixGames
import com.netflix.games.progression.ProgressionTesting.await
import com.netflix.games.progression.ProgressionTesting.signIn
import com.netflix.games.progression.achievements.db.AchievementDatabaseManager
import com.netflix.games.progression.achievements.db.AchievementState
import gameserver.Progression
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/**
 * The sync of the achievements the player has seen (AchievementManager, markAchievementsAsRead), against the
 * game-server stand-in. Its own class: the app's achievements database is one per process.
 */
@RunWith(AppStartTestRunner::class)
class AchievementReadsTest {
    @Test
    fun aSeenUnlockIsMarkedReadOnTheServerByTheNextCall() {
        val profile = checkNotNull(signIn().getCurrentProfileGuid())
        val api = NetflixGames.getInstance().achievementApi
        await<Achievement?> { done -> api.unlockAchievement("first_match", done) }
        // Shown to the player, as the unlock's popup marks it.
        val store = AchievementDatabaseManager.shared(RuntimeEnvironment.getApplication())
        runBlocking { store.updateEntries(store.getEntriesFor(profile, listOf("first_match")).map { it.copy(state = AchievementState.UNLOCKED_NOTIFIED) }) }

        await<List<Achievement?>?> { done -> api.getAchievements(done) }
        val readAt = Progression.read.values.firstNotNullOfOrNull { it["first_match"] }
        val stored = runBlocking { store.getEntriesFor(profile, listOf("first_match")).single() }

        assertNotNull(readAt)
        assertEquals(AchievementState.UNLOCKED_NOTIFIED, stored.state)
        assertEquals(readAt, stored.notificationTimestamp)
    }
}
