package com.netflix.games

import ie.velnozo.puzzlegods.PuzzleGodsApplication
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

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
}
