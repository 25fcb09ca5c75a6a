package com.netflix.mediaclient.ui.menu

import com.netflix.games.AppStartTestRunner
import com.netflix.mediaclient.ui.menu.MenuScreens.openMenu
import com.netflix.mediaclient.ui.menu.MenuScreens.tagged
import com.netflix.mediaclient.ui.menu.MenuScreens.tap
import com.netflix.mediaclient.ui.menu.MenuScreens.text
import com.netflix.mediaclient.ui.menu.MenuScreens.waitFor
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * The discovery home with no data: its discovery agent is never bound (GameFeaturesAgent's start
 * stops first, README), so the page shows its error notice; its own buttons still run.
 */
@Config(
    instrumentedPackages = ["ie.velnozo.puzzlegods", "org.cocos2dx.lib"],
    shadows = [ie.velnozo.jni.GameActivityNatives::class, ie.velnozo.jni.InAppBillingHelperNatives::class, ie.velnozo.jni.NetflixSDKWrapperNatives::class],
)
@RunWith(AppStartTestRunner::class)
class DiscoveryHomeTest {
    @Test
    fun theDiscoveryHomeShowsItsNoDataStateAndItsButtonsRun() {
        val menu = openMenu()
        // the discovery agent is never bound (GameFeaturesAgent's start, README), so the page cannot load
        waitFor { text("Something went wrong") }
        tap(checkNotNull(tagged("ContinuePlayingExpanded_resume_game_button")))
        waitFor { menu.takeIf { it.isFinishing } }
    }
}
