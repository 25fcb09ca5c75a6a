/*
 * Checks the game detail page opened from the game menu for a catalogue game, an unknown game and
 * a game with no Android installation, and its billboard in landscape. Each test opens the menu,
 * binds the discovery UI agent to the platform's UserAgent, asks GameNavigator to open a game's
 * details from the menu activity, and then builds the GdpActivity from the intent the menu
 * started. The tests then wait for one of two test tags: the page tag when the page has loaded, or
 * the error tag when it has not. The agent must be bound before openGameDetails, or the page has
 * no agent to load from. One test changes the shared Discovery.withoutAndroidInstallation set and
 * puts it back when it ends.
 */
package com.netflix.mediaclient.ui.menu

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.netflix.games.AppStartTestRunner
import com.netflix.games.discovery.uiInfra.provider.DiscoveryRepoProvider
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.gdp.GdpActivity
import com.netflix.mediaclient.ui.gdp.compose.TEST_TAG_GDP_ERROR
import com.netflix.mediaclient.ui.gdp.compose.TEST_TAG_GDP_PAGE
import com.netflix.mediaclient.ui.menu.MenuScreens.nodes
import com.netflix.mediaclient.ui.menu.MenuScreens.openMenu
import com.netflix.mediaclient.ui.menu.MenuScreens.started
import com.netflix.mediaclient.ui.menu.MenuScreens.tagged
import com.netflix.mediaclient.ui.menu.MenuScreens.text
import com.netflix.mediaclient.ui.menu.MenuScreens.waitFor
import com.netflix.mediaclient.util.GameNavigator
import gameserver.Discovery
import gameserver.GameServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/**
 * A game's detail page, opened from the game menu as a tile of the discovery home opens it
 * (GameNavigator), over the stand-in's catalogue (gameserver.Discovery).
 */
@Config(
    instrumentedPackages = ["ie.velnozo.puzzlegods", "org.cocos2dx.lib"],
    shadows = [ie.velnozo.jni.GameActivityNatives::class, ie.velnozo.jni.InAppBillingHelperNatives::class, ie.velnozo.jni.NetflixSDKWrapperNatives::class],
)
@RunWith(AppStartTestRunner::class)
class GameDetailPageTest {
    @Test
    fun aCatalogueGameOpensWithItsBillboardAndModesAndAnUnknownGameShowsTheErrorPage() {
        val menu = openMenu()
        // the discovery agent bound as GameFeaturesAgent's start would bind it (README: it stops before)
        val userAgent = checkNotNull(NetflixPlatformProvider.netflixPlatformProperty?.getAgentRepository()?.getAgent(UserAgent::class.java))
        // Binding here does by hand what the agent's own start never reaches; without it, the page
        // would show the no-data state seen on the discovery home.
        DiscoveryRepoProvider.discoveryUiAgent.bind(userAgent)

        // This only starts an activity from the menu; Robolectric does not launch it, so the next
        // line takes the intent through started(menu) and builds the page itself.
        GameNavigator.openGameDetails(menu, 81002, "menu", "Game:81002")
        val page = Robolectric.buildActivity(GdpActivity::class.java, started(menu)).setup().get()
        // waitFor keeps running the main looper until the page tag appears, so the asserts below
        // run against a loaded page.
        waitFor { tagged(TEST_TAG_GDP_PAGE) }
        // text() matches any node whose text contains the string, so a longer label that includes
        // the name also counts.
        assertNotNull(text("Harbour Racers"))
        assertNotNull(text("Multiplayer"))
        assertNotNull(text("Lantern Keep"))
        page.finish()

        // 99999 is not a catalogue id, so the page's load fails and the page shows the error tag,
        // not the page tag.
        GameNavigator.openGameDetails(menu, 99999, "menu", "Game:99999")
        Robolectric.buildActivity(GdpActivity::class.java, started(menu)).setup()
        waitFor { tagged(TEST_TAG_GDP_ERROR) }
    }

    @Test
    fun aCatalogueGameWithNoAndroidInstallationShowsTheErrorPage() {
        val menu = openMenu()
        val userAgent = checkNotNull(NetflixPlatformProvider.netflixPlatformProperty?.getAgentRepository()?.getAgent(UserAgent::class.java))
        DiscoveryRepoProvider.discoveryUiAgent.bind(userAgent)
        // Adding 81003 to the set makes its details come back without an Android package. The lock
        // on GameServer keeps this change and the server's reads of the set from overlapping.
        synchronized(GameServer) { Discovery.withoutAndroidInstallation += 81003 }
        try {
            // Lantern Keep's details come back without its Android package: the page can't be built
            GameNavigator.openGameDetails(menu, 81003, "menu", "Game:81003")
            Robolectric.buildActivity(GdpActivity::class.java, started(menu)).setup()
            waitFor { tagged(TEST_TAG_GDP_ERROR) }
        } finally {
            // This runs even when waitFor throws its timeout AssertionError, so later tests see
            // Lantern Keep with its installation again.
            synchronized(GameServer) { Discovery.withoutAndroidInstallation -= 81003 }
        }
    }

    @Test
    @Config(qualifiers = "land")
    fun inLandscapeTheBillboardNamesTheGameBesideItsBoxArt() {
        val menu = openMenu()
        val userAgent = checkNotNull(NetflixPlatformProvider.netflixPlatformProperty?.getAgentRepository()?.getAgent(UserAgent::class.java))
        DiscoveryRepoProvider.discoveryUiAgent.bind(userAgent)

        GameNavigator.openGameDetails(menu, 81002, "menu", "Game:81002")
        Robolectric.buildActivity(GdpActivity::class.java, started(menu)).setup()
        waitFor { tagged(TEST_TAG_GDP_PAGE) }
        // the game's name beside its box art and again over its synopsis, and no button label in its place
        val named = nodes().filter { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Harbour Racers" } }
        // Two means the box-art title and the synopsis title, for example; a third match, or a
        // button label in place of one of them, would change the count.
        assertEquals(2, named.size)
    }
}
