/*
 * Checks that the kids welcome view model, made by its factory for a welcome activity, fetches the
 * current game's billboard and exposes its image URL and tracking info. The game activity is set
 * up first, the discovery agent is bound to the user agent from SignInTesting, then a
 * WelcomeActivity built from its own start intent owns the view model, whose LiveData the test
 * polls until it holds a success.
 */
package com.netflix.mediaclient.ui.auth.welcome

import androidx.lifecycle.ViewModelProvider
import com.netflix.games.AppStartTestRunner
import com.netflix.games.discovery.uiInfra.provider.DiscoveryRepoProvider
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.auth.welcome.kids.KidsWelcomeViewModel
import com.netflix.mediaclient.ui.auth.welcome.kids.KidsWelcomeViewModelFactory
import com.netflix.mediaclient.ui.gdp.viewmodel.Async
import com.netflix.mediaclient.ui.profiles_gate.SignInTesting
import com.netflix.mediaclient.ui.profiles_gate.SignInTesting.await
import ie.velnozo.puzzlegods.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/** The kids welcome's billboard: its view model, made by its factory, fetches the current game's billboard. */
@Config(
    instrumentedPackages = ["ie.velnozo.puzzlegods", "org.cocos2dx.lib"],
    shadows = [ie.velnozo.jni.GameActivityNatives::class, ie.velnozo.jni.InAppBillingHelperNatives::class, ie.velnozo.jni.NetflixSDKWrapperNatives::class],
)
@RunWith(AppStartTestRunner::class)
class KidsWelcomeTest {
    @Test
    fun theKidsWelcomeShowsTheCurrentGamesBillboard() {
        val game = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // the discovery agent bound as GameFeaturesAgent's start would bind it (README: it stops before)
        DiscoveryRepoProvider.discoveryUiAgent.bind(SignInTesting.userAgent())

        // the sign-in screens' activity that hosts the kids welcome dialog
        val host = Robolectric.buildActivity(
            WelcomeActivity::class.java,
            WelcomeActivity.startActivityIntent(game, NetflixActivitySessionKeyGenerator.generate("showWelcome")),
        ).setup().get()
        // ViewModelProvider keyed on the host activity gives the instance any other user of this
        // owner and class would get, so the test reads the same state the kids welcome dialog
        // would.
        val viewModel = ViewModelProvider(host, KidsWelcomeViewModelFactory(host))[KidsWelcomeViewModel::class.java]
        // await keeps polling while the value is loading, failed or absent; only an Async.Success
        // stops it, and invoke() returns that success's payload.
        val billboard = await("the kids billboard") { (viewModel.kidsImageData.value as? Async.Success)?.invoke() }
        assertEquals("https://art.service.example/81001/hero.jpg", billboard.imageUrl)
        // The tracking info is turned into JSON so each field can be compared as a string.
        val tracking = billboard.trackingInfo.toJSONObject()
        assertEquals("81001-hero", tracking.getString("imageKey"))
        assertEquals("81001", tracking.getString("videoId"))
        assertEquals("Game:81001", tracking.getString("unifiedEntityId"))
        // Only the prefix is checked, so any suffix after "billboard-" passes.
        assertEquals(true, tracking.getString("requestId").startsWith("billboard-"))
    }
}
