package com.netflix.mediaclient.service

import android.os.Build
import android.os.Looper
import com.netflix.games.AppStartTestRunner
import com.netflix.games.NetflixGames
import gameserver.Platform
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The platform starts the synthetic allocation agent, which asks the server for this install's test cells. */
@RunWith(AppStartTestRunner::class)
class SyntheticAllocationAgentTest {
    @Test
    fun theStartRequestsTheSyntheticAllocation() {
        NetflixGames.getInstance()
        val deadline = System.currentTimeMillis() + 20_000
        while ((NetflixPlatformProvider.netflixPlatform?.status() == null || Platform.allocationRequests.isEmpty()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val platform = checkNotNull(NetflixPlatformProvider.netflixPlatform)
        assertTrue(platform.describe(), platform.describe().contains("SyntheticAllocationAgent=ready"))
        // A first run: the install and update times agree and no update time was stored yet.
        val request = Platform.allocationRequests.single()
        assertEquals("NEW_INSTALL", request["appVersionState"])
        assertEquals(Build.VERSION.RELEASE, request["osVersion"])
        assertEquals("1.10.1", request["sdkVersion"])
    }
}
