package com.netflix.mediaclient.ui.profiles_gate

import android.Manifest
import android.view.View
import android.widget.EditText
import com.netflix.games.AppStartTestRunner
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.profiles_gate.SignInTesting.await
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinDialogFragment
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
 * Job 3 of the sign-in screens: signed in with no profile chosen, the game's access check opens the
 * profile gate; the player picks a PIN-locked profile, a wrong PIN is refused, the right one selects it.
 */
@Config(
    instrumentedPackages = ["ie.velnozo.puzzlegods", "org.cocos2dx.lib"],
    shadows = [ie.velnozo.jni.GameActivityNatives::class, ie.velnozo.jni.InAppBillingHelperNatives::class, ie.velnozo.jni.NetflixSDKWrapperNatives::class],
)
@RunWith(AppStartTestRunner::class)
class ProfilesGateTest {
    @Test
    fun accessCheckOpensTheGateAndALockedProfileAsksItsPin() {
        Accounts.profiles.getValue("profile-2").pin = "1234"
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val userAgent = SignInTesting.userAgent()
        assertEquals(true, SignInTesting.signInWithoutProfile(userAgent).status.isSuccess())
        assertEquals(UserAgent.UserState.SignedInForceSelectProfile, userAgent.getUserState())

        // The game's access check: signed in with no profile chosen, so the profile gate opens.
        NetflixSDKWrapper.static_checkUserAuth()
        val auth = await("the sign-in screen's start") { SignInTesting.nextStartedActivity() }
        assertEquals(SdkAuthActivity::class.java.name, auth.component!!.className)
        val authScreen = Robolectric.buildActivity(SdkAuthActivity::class.java, auth).setup().get()
        val intent = await("the profile gate's start") { shadowOf(authScreen).nextStartedActivity }
        assertEquals(ProfilesGateActivity::class.java.name, intent.component!!.className)

        shadowOf(SignInTesting.sdkApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val gate = Robolectric.buildActivity(ProfilesGateActivity::class.java, intent).setup().get()
        val cards = await("the profile cards") { SignInTesting.profileCards(gate).takeIf { it.size == 2 } }
        assertEquals(listOf("Player One", "Player Two"), cards.map { it.profileName.text.toString() })
        assertEquals(View.INVISIBLE, cards[0].pinLock.visibility)
        assertEquals(View.VISIBLE, cards[1].pinLock.visibility)

        // The locked profile asks its PIN; a wrong one shows the PIN error and keeps the gate open.
        cards[1].performClick()
        val pinDialog = await("the PIN dialog") {
            (gate.supportFragmentManager.findFragmentByTag(ProfilePinDialogFragment.TAG) as? ProfilePinDialogFragment)?.takeIf { it.view != null }
        }
        val pinInput = pinDialog.requireView().findViewById<EditText>(R.id.pin_input)
        pinInput.setText("0000")
        val error = await("the PIN error") {
            pinDialog.requireView().findViewById<android.widget.TextView>(R.id.pin_message).text.toString()
                .takeIf { it == gate.getString(R.string.label_pin_error) }
        }
        assertEquals(gate.getString(R.string.label_pin_error), error)
        assertEquals(false, gate.isFinishing)

        // The right PIN selects the profile and closes the gate.
        pinInput.setText("1234")
        await("the gate to close") { gate.isFinishing.takeIf { it } }
        assertEquals("profile-2", userAgent.getCurrentProfile()?.profileGuid)
        assertEquals(UserAgent.UserState.SignedIn, userAgent.getUserState())
    }
}
