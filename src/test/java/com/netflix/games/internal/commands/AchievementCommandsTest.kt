/*
 * Drives the automation achievement commands by broadcast. A list request is answered with a
 * completion broadcast carrying one bundle per achievement. A clear request deletes the named
 * achievement's stored entry for the signed-in profile. idleUntil runs the main looper until its
 * condition holds or 20 seconds pass, then fails with the given label.
 */
package com.netflix.games.internal.commands

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Looper
import com.netflix.games.AppStartTestRunner
import com.netflix.games.progression.ProgressionTesting
import com.netflix.games.progression.achievements.db.AchievementDatabaseManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The automation's achievement commands, through the game features agent's achievements part. */
@RunWith(AppStartTestRunner::class)
class AchievementCommandsTest {
    private fun idleUntil(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Checks once more after the loop, so a timeout fails here with "no " plus the label
        // instead of letting the test continue on state that was never set.
        check(done()) { "no $what" }
    }

    @Test
    fun listThenDeleteOneAchievement() {
        val profile = checkNotNull(ProgressionTesting.signIn().getCurrentProfileGuid())
        val context = RuntimeEnvironment.getApplication()
        var reply: Intent? = null
        // Stays registered for the rest of the test; only the single list reply is read.
        context.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { reply = intent }
        }, IntentFilter(AchievementCommands.GET_ACHIEVEMENTS_COMPLETE), Context.RECEIVER_EXPORTED)

        context.sendBroadcast(Intent(AchievementCommands.GET_ACHIEVEMENTS))
        idleUntil("achievement list") { reply != null }
        @Suppress("DEPRECATION")
        val names = reply!!.getParcelableArrayListExtra<Bundle>("achievementInfos")!!.map { it.getString("name") }
        // Only the set of names is compared, so their order in the extra does not matter.
        assertEquals(setOf("first_match", "combo_master", "secret_god"), names.toSet())

        val store = AchievementDatabaseManager.shared(context)
        context.sendBroadcast(Intent(AchievementCommands.CLEAR_ACHIEVEMENTS).putExtra(AchievementCommands.NAME, "first_match"))
        // Polls the achievement store itself until no entry named first_match remains for this
        // profile.
        idleUntil("deletion") { runBlocking { store.getEntriesFor(profile, listOf("first_match")).isEmpty() } }
        // Exactly two entries remain for the profile, so the clear removed only the named
        // achievement.
        assertEquals(2, runBlocking { store.getProfileEntries(profile) }.size)
    }
}
