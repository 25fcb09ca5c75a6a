package com.netflix.mediaclient.ui.menu

import com.netflix.games.AppStartTestRunner
import com.netflix.mediaclient.ui.menu.MenuScreens.hasText
import com.netflix.mediaclient.ui.menu.MenuScreens.openMenu
import com.netflix.mediaclient.ui.menu.MenuScreens.openSettings
import com.netflix.mediaclient.ui.menu.MenuScreens.tagged
import com.netflix.mediaclient.ui.menu.MenuScreens.text
import com.netflix.mediaclient.ui.menu.MenuScreens.waitFor
import com.netflix.mediaclient.ui.menu.menu2.TEST_TAG_PROFILE_SETTINGS_SHEET_ACCOUNT_BUTTON
import com.netflix.mediaclient.ui.menu.menu2.TEST_TAG_PROFILE_SETTINGS_SHEET_HELP_BUTTON
import com.netflix.mediaclient.ui.menu.menu2.TEST_TAG_PROFILE_SETTINGS_SHEET_ONLINE_VISIBILITY_BUTTON
import com.netflix.mediaclient.ui.menu.menu2.TEST_TAG_PROFILE_SETTINGS_SHEET_SIGN_OUT_BUTTON
import com.netflix.mediaclient.ui.menu.menu2.TEST_TAG_PROFILE_SETTINGS_SHEET_SWITCH_PROFILE_BUTTON
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * The game menu as the game opens it: the in-game menu button (NetflixSDKWrapper.static_showNetflixAccessButton)
 * tapped opens MenuActivity, which shows the discovery home (the current game, the profile, the
 * entries with their counts) and, from the profile, its settings sheet.
 */
@Config(
    instrumentedPackages = ["ie.velnozo.puzzlegods", "org.cocos2dx.lib"],
    shadows = [ie.velnozo.jni.GameActivityNatives::class, ie.velnozo.jni.InAppBillingHelperNatives::class, ie.velnozo.jni.NetflixSDKWrapperNatives::class],
)
@RunWith(AppStartTestRunner::class)
class GameMenuTest {
    @Test
    fun theMenuOpensWithItsContent() {
        openMenu()
        // the profile, the current game's resume button, and the entries with their counts
        waitFor { tagged("ProfileIcon_profile_name")?.takeIf { it.hasText("Player One") } }
        assertNotNull(tagged("ContinuePlayingExpanded_resume_game_button"))
        waitFor { tagged("ContinuePlayingExpanded_achievements_text")?.takeIf { it.hasText("0 of 3") } }
        assertNotNull(tagged("ContinuePlayingExpanded_friends_button"))

        // the profile's settings, support entries and this game's versions
        openSettings()
        for (tag in listOf(TEST_TAG_PROFILE_SETTINGS_SHEET_SWITCH_PROFILE_BUTTON, TEST_TAG_PROFILE_SETTINGS_SHEET_ONLINE_VISIBILITY_BUTTON,
            TEST_TAG_PROFILE_SETTINGS_SHEET_ACCOUNT_BUTTON, TEST_TAG_PROFILE_SETTINGS_SHEET_HELP_BUTTON, TEST_TAG_PROFILE_SETTINGS_SHEET_SIGN_OUT_BUTTON)) {
            assertNotNull(tag, tagged(tag))
        }
        waitFor { text("SDK version: 1.10.1") }
        assertNotNull(text("Game version:"))
    }
}
