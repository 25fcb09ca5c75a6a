/*
 * Signs in and reads profilesApi, then finds the registered ProfileMonitorNetworkCallback and
 * calls its onAvailable directly. It then polls the game server's received requests until their
 * RefreshAccount count has grown by exactly one.
 */
package com.netflix.games.player.profiles

import android.net.ConnectivityManager
import com.netflix.games.NetflixGames
import com.netflix.games.progression.ProgressionTesting
import com.netflix.mediaclient.service.FreshAppStartTestRunner
import gameserver.GameServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The profiles' monitor, started with the game's profiles API: the network back, the profiles are refreshed. */
@RunWith(FreshAppStartTestRunner::class)
class ProfileMonitorTest {
    @Test
    fun theProfilesAreRefreshedWhenTheNetworkReturns() {
        ProgressionTesting.signIn()
        NetflixGames.getInstance().profilesApi
        fun refreshes() = synchronized(GameServer) { GameServer.received.count { it == "RefreshAccount" } }
        val before = refreshes()
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // single() fails unless exactly one ProfileMonitorNetworkCallback is registered with the
        // shadowed ConnectivityManager.
        shadowOf(connectivity).networkCallbacks.filterIsInstance<ProfileMonitorNetworkCallback>().single().onAvailable(connectivity.activeNetwork!!)
        // Sleeps only while the count is unchanged, so it waits up to about 5 s and stops sleeping
        // once the refresh arrives.
        repeat(500) { if (refreshes() == before) Thread.sleep(10) }
        assertEquals(before + 1, refreshes())
    }
}
