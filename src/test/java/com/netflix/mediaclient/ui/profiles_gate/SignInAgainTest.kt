/*
 * Checks that after a sign-out, signing in again through the screens gives the game its player
 * back. The test watches what the game is told through NativeGameLibrary's recorded calls.
 * signInThroughTheScreens runs one full round: the access check, the sign-in activity, the login
 * form, the first profile card, and the gate's result handed back to the sign-in screen, after
 * which both screens are destroyed. awaitAuthStatus compares the newest onAuthStatusChanged
 * arguments with the expected strings. The recorded calls are cleared before each round, so each
 * wait sees only what that round caused.
 */
package com.netflix.mediaclient.ui.profiles_gate

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.netflix.games.AppStartTestRunner
import com.netflix.games.NetflixGames
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.mediaclient.ui.auth.login.LoginDialogFragment
import com.netflix.mediaclient.ui.profiles_gate.SignInTesting.await
import com.netflix.nfgsdk.R
import gameserver.Accounts
import ie.velnozo.puzzlegods.MainActivity
import ie.velnozo.puzzlegods.NetflixSDKWrapper
import kotlinx.coroutines.runBlocking
import org.cocos2dx.lib.NativeGameLibrary
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Signed out, signing in again through the screens gives the game its player back: the sign-out
 * this app recorded for the device's other games does not sign the new sign-in out.
 */
@Config(
    instrumentedPackages = ["ie.velnozo.puzzlegods", "org.cocos2dx.lib"],
    shadows = [ie.velnozo.jni.GameActivityNatives::class, ie.velnozo.jni.InAppBillingHelperNatives::class, ie.velnozo.jni.NetflixSDKWrapperNatives::class],
)
@RunWith(AppStartTestRunner::class)
class SignInAgainTest {
    /** Waits until the game was last told [status] by onAuthStatusChanged. */
    private fun awaitAuthStatus(vararg status: String) = await("the game told onAuthStatusChanged${status.toList()}") {
        // Only the newest onAuthStatusChanged call counts. Its arguments must equal the expected
        // strings in order, for example ["gamer-profile-1", "en"].
        NativeGameLibrary.calls().lastOrNull { it.function == "onAuthStatusChanged" }?.args?.takeIf { it == status.toList() }
    }

    /** The game's access check, the login form, "Player One" on the gate; both screens close as Android closes them. */
    private fun signInThroughTheScreens() {
        // Clearing here keeps an earlier round's signed-in status from satisfying this round's
        // wait.
        NativeGameLibrary.clear()
        NetflixSDKWrapper.static_checkUserAuth()
        val authController = Robolectric.buildActivity(SdkAuthActivity::class.java, await("the sign-in screen") { SignInTesting.nextStartedActivity() }).setup()
        val auth = authController.get()
        // The view model is fetched for this activity through its factory, and handleLogin brings
        // up the login form found below.
        ViewModelProvider(auth, SdkAuthViewModelFactory(auth))[SdkAuthViewModel::class.java].handleLogin()
        val login = await("the login form") { (auth.supportFragmentManager.findFragmentByTag(LoginDialogFragment.TAG) as? LoginDialogFragment)?.view }
        login.findViewById<TextView>(R.id.login_email).text = Accounts.EMAIL
        login.findViewById<TextView>(R.id.login_password).text = Accounts.PASSWORD
        login.findViewById<View>(R.id.login_action_btn).performClick()
        // The filter on class name skips any other screen the sign-in activity started first.
        val gateIntent = await("the profile gate") { shadowOf(auth).nextStartedActivity?.takeIf { it.component?.className == ProfilesGateActivity::class.java.name } }
        val gateController = Robolectric.buildActivity(ProfilesGateActivity::class.java, gateIntent).setup()
        val gate = gateController.get()
        // The card at index 0 is "Player One"; tapping it selects that profile and finishes the
        // gate.
        await("the profile cards") { SignInTesting.profileCards(gate).takeIf { it.size == 2 } }[0].performClick()
        await("the gate to close") { gate.isFinishing.takeIf { it } }
        // Robolectric does not deliver activity results itself, so the gate's result code and data
        // are handed to the sign-in screen for the gate's intent. The sign-in screen only finishes
        // after this.
        shadowOf(auth).receiveResult(gateIntent, shadowOf(gate).resultCode, shadowOf(gate).resultIntent)
        // Destroying both controllers means the second round builds fresh screens and does not
        // reuse these.
        gateController.pause().stop().destroy()
        await("the sign-in screen to close") { auth.isFinishing.takeIf { it } }
        authController.pause().stop().destroy()
    }

    @Test
    fun signingInAgainAfterSignOutGivesTheGameThePlayer() {
        // The game activity must exist before the SDK's calls that follow.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val userAgent = SignInTesting.userAgent()
        shadowOf(SignInTesting.sdkApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The SDK is initialised before the first access check.
        NetflixSDKWrapper.static_initialise()
        signInThroughTheScreens()
        // The profile's gamer id and language show the game was told the player is signed in.
        awaitAuthStatus("gamer-profile-1", "en")

        NativeGameLibrary.clear()
        // logoutUser suspends, so it runs with runBlocking on its own thread, leaving the test
        // thread free to wait.
        Thread { runBlocking { userAgent.logoutUser() } }.start()
        // Two empty strings are what the game is told once the player is signed out.
        awaitAuthStatus("", "")

        // Signed in again, the sign-out this app recorded for the device's other games is not taken as theirs.
        signInThroughTheScreens()
        // This passes only if the sign-out recorded earlier does not sign this new sign-in out
        // again.
        awaitAuthStatus("gamer-profile-1", "en")
        // This checks the SDK's profiles API as well as the status sent to the game.
        assertEquals("Player One", NetflixGames.getInstance().profilesApi.getCurrentProfile().data?.profileName)
    }
}
