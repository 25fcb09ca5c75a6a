package com.netflix.games

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import ie.velnozo.puzzlegods.PuzzleGodsApplication
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(AppStartTestRunner::class)
class NetflixGamesTest {
    @Test
    fun appStartAttachesTheApplicationAndBuildsOneSdk() {
        // The manifest's androidx.startup provider ran NetflixSdkInitializer, then the
        // Application's onCreate called NetflixGames.getInstance().
        // Static SDK state lives as long as Robolectric's sandbox (like a process), so when other
        // tests started the app first the context is that earlier PuzzleGodsApplication.
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is PuzzleGodsApplication)
        assertTrue(ContextProvider.context() is PuzzleGodsApplication)

        val sdk = NetflixGames.getInstance()
        assertSame(sdk, NetflixGames.getInstance())
        assertSame(sdk, (app as PuzzleGodsApplication).sdkProvider)
    }

    @Test
    fun connectivityServiceNeedsAValidatedInternetNetwork() {
        val connectivity = NetflixGames.getInstance().connectivityService
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        assertFalse(connectivity.isNetworkAvailable())

        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        assertTrue(connectivity.isNetworkAvailable())
    }
}
