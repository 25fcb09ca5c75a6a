package com.netflix.mediaclient.ui.identity

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.netflix.games.AppStartTestRunner
import com.netflix.mediaclient.ui.identity.interstitial.InterstitialDialogFragment
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity
import com.netflix.mediaclient.ui.profiles_gate.SignInTesting
import com.netflix.mediaclient.ui.profiles_gate.SignInTesting.await
import com.netflix.nfgsdk.R
import gameserver.Accounts
import ie.velnozo.puzzlegods.MainActivity
import ie.velnozo.puzzlegods.NetflixSDKWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job 4 of the sign-in screens: a profile that must create its handle, picked at the profile gate,
 * opens the handle screen; the interstitial explains handles; a handle too short is refused, a free
 * one is set on the server and the screen closes.
 */
@Config(
    instrumentedPackages = ["ie.velnozo.puzzlegods", "org.cocos2dx.lib"],
    shadows = [ie.velnozo.jni.GameActivityNatives::class, ie.velnozo.jni.InAppBillingHelperNatives::class, ie.velnozo.jni.NetflixSDKWrapperNatives::class],
)
@RunWith(AppStartTestRunner::class)
class IdentityTest {
    @Test
    fun aProfileWithoutItsRequiredHandleSetsOneOnTheHandleScreen() {
        Accounts.profiles.getValue("profile-1").handleRequired = true
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val userAgent = SignInTesting.userAgent()
        SignInTesting.signInWithoutProfile(userAgent)
        NetflixSDKWrapper.static_checkUserAuth()
        val gateIntent = await("the profile gate's start") { SignInTesting.nextStartedActivity() }
        shadowOf(SignInTesting.sdkApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val gate = Robolectric.buildActivity(ProfilesGateActivity::class.java, gateIntent).setup().get()
        val first = await("the profile cards") { SignInTesting.profileCards(gate).firstOrNull() }

        // Picking the profile selects it, then opens the handle screen (the gate waits for its result).
        first.performClick()
        val identityIntent = await("the handle screen's start") {
            shadowOf(gate).nextStartedActivityForResult?.takeIf { it.intent.component?.className == IdentityActivity::class.java.name }
        }
        assertEquals(IdentityActivity.REQUEST_CODE, identityIntent.requestCode)
        val identity = Robolectric.buildActivity(IdentityActivity::class.java, identityIntent.intent).setup().get()
        val title = identity.findViewById<TextView>(R.id.handle_title)
        await("the profile on the handle screen") { title.text.toString().takeIf { it == identity.getString(R.string.create_game_handle_title) } }

        // Learn more: the interstitial's three cards, the first with the player's profile.
        identity.findViewById<View>(R.id.learn_more_button).performClick()
        val interstitial = await("the interstitial") {
            (identity.supportFragmentManager.findFragmentByTag("nf_InterstitialDialogFragment_TAG") as? InterstitialDialogFragment)?.view
        }
        assertEquals(3, interstitial.findViewById<ViewPager2>(R.id.interstitial_pager).adapter!!.itemCount)
        interstitial.findViewById<View>(R.id.closeButton).performClick()

        // A handle too short is refused on the screen; a free one is checked, then set when submitted.
        val input = identity.findViewById<TextView>(R.id.handle_input_field)
        val status = identity.findViewById<TextView>(R.id.handle_helper_text)
        input.text = "Pu"
        await("the short handle's error") { status.text.toString().takeIf { it == identity.getString(R.string.handle_error_dialog_message_short, 3) } }
        assertEquals(false, identity.findViewById<View>(R.id.handle_creation_button).isEnabled)
        input.text = "Puzzler"
        await("the free handle") { status.text.toString().takeIf { it == identity.getString(R.string.handle_available_text) } }
        identity.findViewById<View>(R.id.handle_creation_button).performClick()
        await("the handle screen to close") { identity.isFinishing.takeIf { it } }
        assertEquals("Puzzler#1000", Accounts.profiles.getValue("profile-1").handle)
    }
}
