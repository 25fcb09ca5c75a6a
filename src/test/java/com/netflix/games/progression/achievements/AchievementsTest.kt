/*
 * Drives achievement unlocks and listings through the achievement API of the NetflixGames
 * singleton after signIn, then checks what reached the Progression server maps and the local
 * achievement database. Each call is made blocking by await, and its result exposes either data or
 * an error. Progression.unlocked is shared between tests; its values map achievement names to
 * unlock times. The first two tests remove the unlock they caused from it. The second test also
 * swaps the server's unlockAchievements operation and restores it in a finally block, so later
 * tests get the original handler back.
 */
package com.netflix.games.progression.achievements

import com.netflix.games.AppStartTestRunner
import com.netflix.games.NetflixGames
import com.netflix.games.progression.ProgressionTesting.await
import com.netflix.games.progression.ProgressionTesting.signIn
import com.netflix.games.progression.achievements.db.AchievementDatabaseManager
import com.netflix.games.progression.achievements.db.AchievementState
import gameserver.GameServer
import gameserver.Progression
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** The game's achievements through NetflixGames, against the game-server stand-in. */
@RunWith(AppStartTestRunner::class)
class AchievementsTest {
    @Test
    fun unlockReachesServerAndDatabaseOnceAndListShowsIt() {
        // checkNotNull fails the test at once if signIn left no current profile; the guid keys the
        // database lookup below.
        val profile = checkNotNull(signIn().getCurrentProfileGuid())
        val api = NetflixGames.getInstance().achievementApi

        val first = await<Achievement?> { done -> api.unlockAchievement("first_match", done) }
        val list = await<List<Achievement?>?> { done -> api.getAchievements(done) }
        // The stand-in keys unlocks by the player it saw switch profile.
        val serverTime = Progression.unlocked.values.firstNotNullOfOrNull { it["first_match"] }
        // A fresh AchievementDatabaseManager on the same application reads the row the API wrote;
        // single() fails if the lookup finds no entry or more than one for the name.
        val stored = runBlocking {
            AchievementDatabaseManager(RuntimeEnvironment.getApplication()).getEntriesFor(profile, listOf("first_match")).single()
        }
        // The second unlock is answered from the database as already unlocked: with the server's
        // record taken away, no second submit brings it back.
        Progression.unlocked.values.forEach { it.remove("first_match") }
        val again = await<Achievement?> { done -> api.unlockAchievement("first_match", done) }

        assertEquals(Achievement("first_match", true), first.data)
        assertEquals(AchievementState.UNLOCKED_NOTIFY_USER, stored.state)
        assertEquals(serverTime, stored.unlockTimestamp)
        // The list holds all three definitions with only first_match unlocked; comparing as sets
        // ignores the order getAchievements returns.
        assertEquals(
            setOf(Achievement("first_match", true), Achievement("combo_master", false), Achievement("secret_god", false)),
            list.data!!.toSet()
        )
        assertEquals(Achievement("first_match", true), again.data)
        // Null here shows the second unlock submitted nothing: the record removed above is still
        // gone.
        assertEquals(null, Progression.unlocked.values.firstNotNullOfOrNull { it["first_match"] })
    }

    @Test
    fun unlockTheServerDoesNotTakeIsKeptAndSentWithTheNextCall() {
        signIn()
        val api = NetflixGames.getInstance().achievementApi
        await<List<Achievement?>?> { done -> api.getAchievements(done) }
        // The original handler is kept so the finally block can put it back even if await throws.
        val unlock = GameServer.operations.getValue("unlockAchievements")
        // With a handler that throws IOException the submit fails, yet the unlock is still
        // reported back as unlocked.
        GameServer.operations["unlockAchievements"] = { throw IOException("no unlocks now") }
        val queued = try {
            await<Achievement?> { done -> api.unlockAchievement("combo_master", done) }
        } finally {
            GameServer.operations["unlockAchievements"] = unlock
        }
        // Read before the next call: null shows the failed submit left nothing on the server.
        val heldBack = Progression.unlocked.values.firstNotNullOfOrNull { it["combo_master"] }

        // This getAchievements call is the next call, so after it the held-back unlock is expected
        // on the server.
        val list = await<List<Achievement?>?> { done -> api.getAchievements(done) }
        val sent = Progression.unlocked.values.firstNotNullOfOrNull { it["combo_master"] }
        Progression.unlocked.values.forEach { it.remove("combo_master") }

        assertEquals(Achievement("combo_master", true), queued.data)
        assertEquals(null, heldBack)
        assertNotNull(sent)
        assertTrue(Achievement("combo_master", true) in list.data!!)
    }

    @Test
    fun unknownAchievementIsReported() {
        signIn()
        val api = NetflixGames.getInstance().achievementApi

        val result = await<Achievement?> { done -> api.unlockAchievement("no_such_achievement", done) }

        // The unknown name comes back through error rather than data, carrying the code of
        // AchievementStatus.ERROR_UNKNOWN_ACHIEVEMENT.
        assertEquals(AchievementStatus.ERROR_UNKNOWN_ACHIEVEMENT.code, result.error?.code)
    }
}
