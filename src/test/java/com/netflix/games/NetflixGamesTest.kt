package com.netflix.games

import android.app.Application
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetflixGamesTest {
    @Test
    fun getInstanceBuildsOneSdkOnTheInstalledApplicationContext() {
        val app = RuntimeEnvironment.getApplication()
        // What NetflixSdkInitializer does when androidx.startup starts the app.
        NetflixPlatformLegacyInstaller.install(app)

        val sdk = NetflixGames.getInstance()

        assertSame(sdk, NetflixGames.getInstance())
        assertSame(app, ContextProvider.context())
    }
}
