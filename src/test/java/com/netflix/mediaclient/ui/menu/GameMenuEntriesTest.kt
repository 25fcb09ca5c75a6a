/*
 * Checks that each game-menu entry starts the screen it should, then signs out. The menu is opened
 * once. Each tap is followed by started(menu), which takes the next intent the menu started, so
 * every tap must start exactly one screen, or a later check would read the wrong intent. The
 * settings entries are tapped in turn, each from a freshly opened sheet. Their intents are
 * collected and then checked: first the screen class, then the extras of help, the account page
 * and the community guidelines. The test ends by confirming the sign-out dialog and waiting for
 * the profile to stop being ready to use.
 */
package com.netflix.mediaclient.ui.menu

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.appcompat.app.AlertDialog
import com.netflix.games.AppStartTestRunner
import com.netflix.games.social.FriendsListActivity
import com.netflix.games.social.OnlineVisibilityActivity
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.mediaclient.ui.menu.MenuScreens.openMenu
import com.netflix.mediaclient.ui.menu.MenuScreens.openSettings
import com.netflix.mediaclient.ui.menu.MenuScreens.started
import com.netflix.mediaclient.ui.menu.MenuScreens.tagged
import com.netflix.mediaclient.ui.menu.MenuScreens.tap
import com.netflix.mediaclient.ui.menu.MenuScreens.waitFor
import com.netflix.mediaclient.ui.menu.menu2.TEST_TAG_PROFILE_SETTINGS_SHEET_ACCOUNT_BUTTON
import com.netflix.mediaclient.ui.menu.menu2.TEST_TAG_PROFILE_SETTINGS_SHEET_COMMUNITY_GUIDELINES_BUTTON
import com.netflix.mediaclient.ui.menu.menu2.TEST_TAG_PROFILE_SETTINGS_SHEET_HELP_BUTTON
import com.netflix.mediaclient.ui.menu.menu2.TEST_TAG_PROFILE_SETTINGS_SHEET_ONLINE_VISIBILITY_BUTTON
import com.netflix.mediaclient.ui.menu.menu2.TEST_TAG_PROFILE_SETTINGS_SHEET_SIGN_OUT_BUTTON
import com.netflix.mediaclient.ui.menu.menu2.TEST_TAG_PROFILE_SETTINGS_SHEET_SWITCH_PROFILE_BUTTON
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity
import com.netflix.mediaclient.ui.web_view.AccountWebViewActivity
import com.netflix.mediaclient.ui.web_view.ExternalLinkActivity
import gameserver.Menu
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Each entry of the game menu runs: achievements and friends from the discovery home; switching
 * profile, online visibility, community guidelines, help and the account page from the profile's settings (help and the
 * account page in the in-app web view, at the addresses the server hands out); signing out.
 */
@Config(
    instrumentedPackages = ["ie.velnozo.puzzlegods", "org.cocos2dx.lib"],
    shadows = [ie.velnozo.jni.GameActivityNatives::class, ie.velnozo.jni.InAppBillingHelperNatives::class, ie.velnozo.jni.NetflixSDKWrapperNatives::class],
)
@RunWith(AppStartTestRunner::class)
class GameMenuEntriesTest {
    @Test
    fun eachEntryRuns() {
        val menu = openMenu()
        // The achievements tag is on a text node; tap walks up to the nearest parent with a click
        // action. waitFor covers the home's asynchronous load.
        tap(waitFor { tagged("ContinuePlayingExpanded_achievements_text") })
        // The intent is read right after its tap, pairing it with this entry before the friends
        // tap starts another.
        assertEquals(AchievementsActivity::class.java.name, started(menu).component?.className)
        tap(checkNotNull(tagged("ContinuePlayingExpanded_friends_button")))
        assertEquals(FriendsListActivity::class.java.name, started(menu).component?.className)

        // Help and community guidelines both open ExternalLinkActivity, so the class alone cannot
        // tell them apart; the URL checks below do.
        val entries = mapOf(
            TEST_TAG_PROFILE_SETTINGS_SHEET_SWITCH_PROFILE_BUTTON to ProfilesGateActivity::class.java,
            TEST_TAG_PROFILE_SETTINGS_SHEET_ONLINE_VISIBILITY_BUTTON to OnlineVisibilityActivity::class.java,
            TEST_TAG_PROFILE_SETTINGS_SHEET_HELP_BUTTON to ExternalLinkActivity::class.java,
            TEST_TAG_PROFILE_SETTINGS_SHEET_ACCOUNT_BUTTON to AccountWebViewActivity::class.java,
            TEST_TAG_PROFILE_SETTINGS_SHEET_COMMUNITY_GUIDELINES_BUTTON to ExternalLinkActivity::class.java,
        )
        // mapValues runs the lambda once per entry in the map's insertion order. The sheet is
        // reopened for each entry so every tap starts from the sheet, and the result maps each tag
        // to the intent that entry started.
        val opened = entries.mapValues { (tag, _) ->
            openSettings()
            tap(checkNotNull(tagged(tag)))
            started(menu)
        }
        // The tag is the assertion message, so a failure names the entry whose screen class
        // differs.
        entries.forEach { (tag, screen) -> assertEquals(tag, screen.name, opened.getValue(tag).component?.className) }
        // help opens the page the server names for this game; the account page signs in with a token the server handed out
        fun Intent.values() = extras!!.keySet().map { extras!!.get(it).toString() }
        assertTrue(opened.getValue(TEST_TAG_PROFILE_SETTINGS_SHEET_HELP_BUTTON).values().any { "help.service.example/games/81001" in it })
        // The check passes if any extra contains any token key the server handed out, whatever the
        // extra's name.
        assertTrue(opened.getValue(TEST_TAG_PROFILE_SETTINGS_SHEET_ACCOUNT_BUTTON).values().any { v -> Menu.autoLoginTokens.keys.any { it in v } })
        // the community guidelines page is told the device the game runs on
        val guidelines = Uri.parse(opened.getValue(TEST_TAG_PROFILE_SETTINGS_SHEET_COMMUNITY_GUIDELINES_BUTTON).getStringExtra("url"))
        assertEquals("${Build.MANUFACTURER} ${Build.MODEL}", guidelines.getQueryParameter("deviceinfo"))

        // sign out asks first, then signs the profile out
        openSettings()
        tap(checkNotNull(tagged(TEST_TAG_PROFILE_SETTINGS_SHEET_SIGN_OUT_BUTTON)))
        // The dialog only shows once the looper has run; as? gives null for any other latest
        // dialog, so waitFor keeps going until the confirmation appears.
        val confirm = waitFor { ShadowDialog.getLatestDialog() as? AlertDialog }
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val userAgent = checkNotNull(NetflixPlatformProvider.netflixPlatformProperty?.getAgentRepository()?.getAgent(UserAgent::class.java))
        // The sign-out ends asynchronously; takeIf yields the agent only once
        // isProfileReadyToUse() is false, which ends the wait.
        waitFor { userAgent.takeIf { !it.isProfileReadyToUse() } }
    }
}
