/*
 * Checks that a suspended profile's access check leads to the moderation notice with the
 * suspension's end, that the notice's button starts the guidelines page, and that a notice with no
 * message finishes at once. The test marks a shared Accounts profile as suspended, runs the game's
 * access check, catches the SdkModerationActivity intent the SDK starts and builds that activity
 * with Robolectric. It reads the notice through merged Compose semantics under the activity's
 * decor view. The @After method clears the suspension so later tests get the profile unrestricted.
 */
package com.netflix.mediaclient.ui.moderation

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.netflix.games.AppStartTestRunner
import com.netflix.games.progression.ProgressionTesting
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.profiles_gate.SignInTesting
import com.netflix.mediaclient.ui.profiles_gate.SignInTesting.await
import com.netflix.mediaclient.ui.web_view.ExternalLinkActivity
import com.netflix.mediaclient.util.l10n.LocaleProvider
import com.netflix.nfgsdk.R
import gameserver.Accounts
import ie.velnozo.puzzlegods.MainActivity
import ie.velnozo.puzzlegods.NetflixSDKWrapper
import java.time.Instant
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job 6 (moderation notice): the game's access check finds the profile suspended; the SDK opens the
 * moderation notice with the suspension's end, and its button opens the community guidelines.
 */
@Config(
    instrumentedPackages = ["ie.velnozo.puzzlegods", "org.cocos2dx.lib"],
    shadows = [ie.velnozo.jni.GameActivityNatives::class, ie.velnozo.jni.InAppBillingHelperNatives::class, ie.velnozo.jni.NetflixSDKWrapperNatives::class],
)
@RunWith(AppStartTestRunner::class)
class ModerationNoticeTest {
    /**
     * This is a shared, mutable account record; getValue throws if "profile-1" is absent.
     */
    private val profile = Accounts.profiles.getValue("profile-1")

    /**
     * JUnit runs this after the test even when an assert fails, so the suspension never leaks into
     * another test.
     */
    @After
    fun liftTheSuspension() {
        profile.enforcement = null
        profile.restrictedUntil = null
    }

    /**
     * A depth-first walk that lists the view itself first, then every descendant.
     */
    private fun allViews(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { allViews(v.getChildAt(it)) } else emptyList()

    /**
     * Unlike MenuScreens.nodes(), this searches only this activity's decor view and uses merged
     * semantics, so a node's text includes what its children merge into it.
     */
    private fun node(activity: SdkModerationActivity, tag: String): SemanticsNode? =
        allViews(activity.window.decorView).filterIsInstance<RootForTest>()
            .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
            .firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    /**
     * Null when the tag is not on screen yet, which keeps await retrying; several text parts are
     * joined with ", ".
     */
    private fun text(activity: SdkModerationActivity, tag: String): String? =
        node(activity, tag)?.config?.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }

    @Test
    fun aSuspendedProfileIsShownItsNoticeAndTheGuidelines() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        ProgressionTesting.signIn()
        // Both fields are read when the server answers the access check below, so they are set
        // before static_checkUserAuth runs.
        profile.enforcement = "NGPEnforcement_Suspension"
        profile.restrictedUntil = "2030-05-01T12:00:00Z"

        // The game's access check: the server denies the suspended profile, the notice opens.
        NetflixSDKWrapper.static_checkUserAuth()
        // takeIf gives null for a screen of any other class, so await keeps waiting until the
        // notice's intent arrives.
        val intent = await("the notice's start") {
            SignInTesting.nextStartedActivity()?.takeIf { it.component?.className == SdkModerationActivity::class.java.name }
        }
        // setup() takes the activity through create, start and resume, so its Compose content
        // exists before the title is read.
        val notice = Robolectric.buildActivity(SdkModerationActivity::class.java, intent).setup().get()
        val title = await("the notice's title") { text(notice, "TEST_TAG_MODERATION_SCREEN_TITLE") }
        assertEquals(notice.getString(R.string.moderation_suspension_title), title)
        // The expected end is formatted from the same instant set on the profile, with the
        // notice's own locale, so the check does not depend on one fixed text.
        val until = Date(Instant.parse("2030-05-01T12:00:00Z").toEpochMilli()).formattedString(LocaleProvider.localeOf(notice))
        assertEquals(notice.getString(R.string.moderation_suspension_status_until, until), text(notice, "TEST_TAG_MODERATION_SCREEN_BODY"))

        // Its button opens the community guidelines page.
        node(notice, "TEST_TAG_MODERATION_SCREEN_PRIMARY_BUTTON")!!.config[SemanticsActions.OnClick].action!!.invoke()
        val guidelines = await("the guidelines' start") { shadowOf(notice).nextStartedActivity }
        assertEquals(ExternalLinkActivity::class.java.name, guidelines.component!!.className)
        assertEquals("https://help.example/legal/gamescommunityguidelines", guidelines.getStringExtra("url"))

        // Opened with no message (nothing to show), the notice closes at once.
        val empty = Intent(RuntimeEnvironment.getApplication(), SdkModerationActivity::class.java)
        // The intent gets a session key generated from "noMessage" but no message extra, so the
        // notice is set up with nothing to show.
        NetflixActivity.addNetflixActivitySessionKey(empty, NetflixActivitySessionKeyGenerator.generate("noMessage"))
        // isFinishing is already true once setup() returns, meaning the notice finished itself
        // while it was being created.
        assertTrue(Robolectric.buildActivity(SdkModerationActivity::class.java, empty).setup().get().isFinishing)
    }
}
