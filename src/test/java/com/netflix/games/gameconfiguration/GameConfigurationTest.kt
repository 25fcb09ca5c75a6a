/*
 * Checks that the game configuration API returns the config the PlayerConfig object holds for the
 * signed-in profile. With no active network, it must answer from the config it kept for the same
 * context map. Each test builds MainActivity first. signIn then runs the main looper until the
 * platform reports a status, and fetch wraps the callback API in ProgressionTesting.await.
 * PlayerConfig.configs, keyed by profile GUID, supplies the server's answer. PlayerConfig.contexts
 * records every context the server received, which shows whether a request reached it.
 */
package com.netflix.games.gameconfiguration

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import com.netflix.games.AppStartTestRunner
import com.netflix.games.NetflixGames
import com.netflix.games.progression.ProgressionTesting
import com.netflix.mediaclient.service.NetflixPlatformProvider
import gameserver.PlayerConfig
import ie.velnozo.puzzlegods.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The player's game configuration, fetched from the game server and kept for offline use. */
@Config(
    instrumentedPackages = ["ie.velnozo.puzzlegods", "org.cocos2dx.lib"],
    shadows = [ie.velnozo.jni.GameActivityNatives::class, ie.velnozo.jni.InAppBillingHelperNatives::class, ie.velnozo.jni.NetflixSDKWrapperNatives::class],
)
@RunWith(AppStartTestRunner::class)
class GameConfigurationTest {
    /** Skipped, not failed, while the platform's start (other parts' agents) does not come through. */
    private fun signIn(): String {
        NetflixGames.getInstance()
        val deadline = System.currentTimeMillis() + 20_000
        // Polls against a 20-second deadline while status() is still null, running queued
        // main-looper work on each pass so callbacks posted there can run.
        while (NetflixPlatformProvider.netflixPlatform?.status() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val started = NetflixPlatformProvider.netflixPlatform?.status()
        // Throws IllegalStateException naming the status both when the deadline passed with no
        // status (null) and when the start finished without success.
        check(started?.isSuccess() == true) { "the platform's start ended with $started" }
        // The GUID of the profile the sign-in selected is what keys PlayerConfig.configs.
        return checkNotNull(ProgressionTesting.signIn().getCurrentProfileGuid())
    }

    private fun fetch(context: Map<String, String>) = ProgressionTesting.await<String> {
        NetflixGames.getInstance().gameConfigurationApi.getExperimentationPlayerConfig(context, it)
    }

    @Test
    fun theServersConfigIsHandedOverAndWhenOfflineTheOneKeptForTheSameContext() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val profile = signIn()
        // The server's answer for this profile must be in place before the first fetch.
        PlayerConfig.configs[profile] = """{"difficulty":"hard"}"""

        assertEquals("""{"difficulty":"hard"}""", fetch(mapOf("level" to "3")).data)
        // The context map reaches the server exactly as passed.
        assertEquals(mapOf("level" to "3"), PlayerConfig.contexts.last())

        // Offline: the config kept for this context, none for another one.
        PlayerConfig.configs[profile] = """{"difficulty":"easy"}"""
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network info the device counts as offline. The config set to easy above
        // would come back only if the server were asked, so getting hard proves the kept copy was
        // used.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        assertEquals("""{"difficulty":"hard"}""", fetch(mapOf("level" to "3")).data)
        // Level 4 was never fetched online, so nothing is kept for it: no data and error code -8.
        val elsewhere = fetch(mapOf("level" to "4"))
        assertNull(elsewhere.data)
        assertEquals(-8, elsewhere.error?.code)
    }

    @Test
    fun aContextOfMoreThanAHundredPairsIsTurnedDown() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        signIn()
        // Counts the server requests so far, so the last assertion can show that the rejected call
        // never reached the server.
        val asked = PlayerConfig.contexts.size

        // Builds 101 pairs, key1 through key101, one more than a hundred.
        val result = fetch((1..101).associate { "key$it" to "value" })

        // The call fails with code -10 instead of being sent on.
        assertEquals(-10, result.error?.code)
        assertEquals(asked, PlayerConfig.contexts.size)
    }
}
