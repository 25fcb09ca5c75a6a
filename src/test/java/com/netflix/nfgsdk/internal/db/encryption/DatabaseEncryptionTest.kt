package com.netflix.nfgsdk.internal.db.encryption

import com.netflix.games.AppStartTestRunner
import com.netflix.games.NetflixGames
import com.netflix.games.progression.ProgressionTesting.await
import com.netflix.games.progression.ProgressionTesting.signIn
import com.netflix.games.progression.achievements.Achievement
import com.netflix.games.progression.stats.SubmitStatRecordResult
import com.netflix.games.progression.stats.StatRecord
import com.netflix.mediaclient.security.SecureStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** The databases open through SqlCipherConfig, each with its own key, kept in the secure store. */
@RunWith(AppStartTestRunner::class)
class DatabaseEncryptionTest {
    @Test
    fun eachDatabaseOpensWithItsOwnStoredKey() {
        signIn()
        await<List<Achievement?>?> { NetflixGames.getInstance().achievementApi.getAchievements(it) }
        await<SubmitStatRecordResult> { NetflixGames.getInstance().statsApi.submitStatNow(StatRecord("gems", 1), it) }

        val achievementsKey = SecureStore.getInstance().get("achievement_encryption_key")
        val statsKey = SecureStore.getInstance().get("stats_encryption_key")
        assertEquals(44, achievementsKey?.length) // 32 random bytes in Base64
        assertEquals(44, statsKey?.length)
        assertNotEquals(achievementsKey, statsKey)
        assertTrue(SqlCipherLoader.loaded)
        // A second open finds the key it stored: the same key, no new one.
        assertEquals(achievementsKey, String(DatabaseKeyHandler(RuntimeEnvironment.getApplication(), "achievement_encryption_key").getOrCreateKey()))
    }
}
