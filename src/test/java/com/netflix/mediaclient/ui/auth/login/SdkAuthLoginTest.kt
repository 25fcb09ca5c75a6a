package com.netflix.mediaclient.ui.auth.login

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.netflix.games.AppStartTestRunner
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.mediaclient.ui.auth.register.AccountFoundDialogFragment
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
 * Job 1 of the sign-in screens, the login part: signed out, the game's access check opens the
 * sign-in screen; its login form refuses an empty email, shows the mapped error for a wrong
 * password, and signs in with the right one (the profile gate comes next).
 */
@Config(
    instrumentedPackages = ["ie.velnozo.puzzlegods", "org.cocos2dx.lib"],
    shadows = [ie.velnozo.jni.GameActivityNatives::class, ie.velnozo.jni.InAppBillingHelperNatives::class, ie.velnozo.jni.NetflixSDKWrapperNatives::class],
)
@RunWith(AppStartTestRunner::class)
class SdkAuthLoginTest {
    @Test
    fun loginFormRefusesAnEmptyEmailMapsAWrongPasswordAndSignsIn() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val userAgent = SignInTesting.userAgent()
        NetflixSDKWrapper.static_checkUserAuth()
        val intent = await("the sign-in screen's start") { SignInTesting.nextStartedActivity() }
        assertEquals(SdkAuthActivity::class.java.name, intent.component!!.className)
        val auth = Robolectric.buildActivity(SdkAuthActivity::class.java, intent).setup().get()

        // The welcome screen's "sign in" hands the login to the sign-in screen.
        ViewModelProvider(auth, SdkAuthViewModelFactory(auth))[SdkAuthViewModel::class.java].handleLogin()
        val login = await("the login form") {
            (auth.supportFragmentManager.findFragmentByTag(LoginDialogFragment.TAG) as? LoginDialogFragment)?.view
        }
        val email = login.findViewById<TextView>(R.id.login_email)
        val password = login.findViewById<TextView>(R.id.login_password)
        val passwordError = login.findViewById<TextView>(R.id.password_inline_error)

        // An empty email is refused by the form: no sign-in.
        password.text = Accounts.PASSWORD
        login.findViewById<View>(R.id.login_action_btn).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(auth.getString(R.string.invalid_email), login.findViewById<TextView>(R.id.email_inline_error).text.toString())
        assertEquals(UserAgent.UserState.NotSignedIn, userAgent.getUserState())

        // A wrong password comes back as the incorrect-password error the code maps.
        email.text = Accounts.EMAIL
        password.text = "not-the-password"
        login.findViewById<View>(R.id.login_action_btn).performClick()
        await("the password error") { passwordError.takeIf { it.visibility == View.VISIBLE } }
        assertEquals(auth.getString(R.string.error_incorrect_password_inline), passwordError.text.toString())

        // The right password signs in; the profile gate comes next.
        password.text = Accounts.PASSWORD
        login.findViewById<View>(R.id.login_action_btn).performClick()
        val gate = await("the profile gate") { shadowOf(auth).nextStartedActivity?.takeIf { it.component?.className == ProfilesGateActivity::class.java.name } }
        assertEquals(ProfilesGateActivity::class.java.name, gate.component!!.className)
        assertEquals(UserAgent.UserState.SignedInForceSelectProfile, userAgent.getUserState())
    }

    @Test
    fun theAccountFoundDialogShowsWithNoReturningAccountToDescribe() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        SignInTesting.userAgent()
        // the sign-in screens opened as the SDK's UI opens them (whether or not an earlier case signed in)
        SdkAuthActivity.startSdkAuthActivity(SignInTesting.sdkApplication(), NetflixActivitySessionKeyGenerator.generate("loginPasswordUI"))
        val intent = await("the sign-in screen's start") {
            SignInTesting.nextStartedActivity()?.takeIf { it.component?.className == SdkAuthActivity::class.java.name }
        }
        val auth = Robolectric.buildActivity(SdkAuthActivity::class.java, intent).setup().get()

        // The view model's "email found" step, with no sign-in response kept: no returning account,
        // so the dialog has no description (null, which the HTML parser must not be given).
        ViewModelProvider(auth, SdkAuthViewModelFactory(auth))[SdkAuthViewModel::class.java]
            .navigateEmit(SdkAuthViewModel.Event.NavigateTo(SdkAuthViewModel.AuthFlow.ACCOUNT_FOUND))
        val dialog = await("the account-found dialog") {
            (auth.supportFragmentManager.findFragmentByTag(AccountFoundDialogFragment.TAG) as? AccountFoundDialogFragment)?.view
        }
        assertEquals("", dialog.findViewById<TextView>(R.id.account_found_description).text.toString())
    }
}
