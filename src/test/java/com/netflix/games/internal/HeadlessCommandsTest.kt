/*
 * Verifies that a profile-switch broadcast changes the signed-in user agent's profile and is
 * answered with a completion broadcast. It also checks that each automation command receiver the
 * app start registered is not exported. switchTo registers a receiver for the completion action,
 * sends the request and runs the main looper until the reply comes or 20 seconds pass. It then
 * unregisters the receiver and returns the reply, or throws if none came.
 */
package com.netflix.games.internal

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.netflix.games.AppStartTestRunner
import com.netflix.games.internal.commands.AccessCommands
import com.netflix.games.internal.commands.AchievementCommands
import com.netflix.games.progression.ProgressionTesting
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The app registers the automation commands at its start; a profile-switch broadcast switches the profile. */
@RunWith(AppStartTestRunner::class)
class HeadlessCommandsTest {
    private fun switchTo(context: Context, profileGuid: String): Intent {
        var reply: Intent? = null
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { reply = intent }
        }
        // Registered before the request goes out, so a reply posted while the looper runs is
        // caught.
        context.registerReceiver(receiver, IntentFilter("com.netflixgames.HEADLESS_PROFILE_SWITCH_COMPLETE"), Context.RECEIVER_EXPORTED)
        // The GUID also serves as the requestId, so the reply can be matched to the request that
        // asked for it.
        context.sendBroadcast(Intent("com.netflixgames.HEADLESS_PROFILE_SWITCH").putExtra("profileGuid", profileGuid).putExtra("requestId", profileGuid))
        val deadline = System.currentTimeMillis() + 20_000
        while (reply == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Unregistered on every path before the check, so the next switchTo call starts with only
        // its own receiver.
        context.unregisterReceiver(receiver)
        return checkNotNull(reply) { "no HEADLESS_PROFILE_SWITCH_COMPLETE" }
    }

    @Test
    fun profileSwitchBroadcastSwitchesTheProfile() {
        val userAgent = ProgressionTesting.signIn()
        val context = RuntimeEnvironment.getApplication()

        // An unknown GUID must answer success false; the default of true makes a missing extra
        // fail the check.
        val unknown = switchTo(context, "profile-unknown")
        assertEquals(false, unknown.getBooleanExtra("success", true))

        val switched = switchTo(context, "profile-2")
        // Here the default is false, so only an explicit true passes.
        assertEquals(true, switched.getBooleanExtra("success", false))
        assertEquals("profile-2", switched.getStringExtra("requestId"))
        assertEquals("profile-2", userAgent.getCurrentProfileGuid())
        // The reply carries the new profile's ucid, which must match the user agent's current
        // profile.
        assertEquals(userAgent.getCurrentProfile()!!.ucid, switched.getStringExtra("ucid"))

        // the commands' receivers take the app's own broadcasts only, not those of other apps
        val registered = shadowOf(context).registeredReceivers
        for (action in listOf("com.netflixgames.HEADLESS_PROFILE_SWITCH", AccessCommands.CHECK_PLAYER_ACCESS,
            AchievementCommands.GET_ACHIEVEMENTS, "com.netflix.games.BLOB_STORE_CLEAR_CACHE", "com.netflixgames.HEADLESS_SHOW_SOCIAL_ACTION_SHEET")) {
            // Exactly one registered receiver must match each action, with flags exactly
            // RECEIVER_NOT_EXPORTED. A second receiver or any extra flag makes the lists differ.
            // The action string serves as the failure message.
            assertEquals(action, listOf(Context.RECEIVER_NOT_EXPORTED), registered.filter { it.intentFilter.hasAction(action) }.map { it.flags })
        }
    }
}
