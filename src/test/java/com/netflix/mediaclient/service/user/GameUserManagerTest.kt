/*
 * Drives the user-manager agent that the platform creates, through login and the login
 * configuration. Each test sets up MainActivity, makes the user agent ready through SignInTesting,
 * then fetches the GameUserManager from the platform's agent repository. Suspending calls run on a
 * separate thread through call, and the shared await helper polls for their results. The login
 * test checks a refused attempt, an accepted attempt, the listener callback and the profile list;
 * the configuration test checks the fields the server returns.
 */
package com.netflix.mediaclient.service.user

import com.netflix.games.AppStartTestRunner
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.profiles_gate.SignInTesting
import com.netflix.mediaclient.ui.profiles_gate.SignInTesting.await
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import gameserver.Accounts
import ie.velnozo.puzzlegods.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/**
 * The sign-in screens' agent: the platform creates a GameUserManager over the user agent; its login
 * refuses a wrong password with the status the code maps, and a sign-in reaches its listeners.
 */
@Config(
    instrumentedPackages = ["ie.velnozo.puzzlegods", "org.cocos2dx.lib"],
    shadows = [ie.velnozo.jni.GameActivityNatives::class, ie.velnozo.jni.InAppBillingHelperNatives::class, ie.velnozo.jni.NetflixSDKWrapperNatives::class],
)
@RunWith(AppStartTestRunner::class)
class GameUserManagerTest {
    /**
     * Runs the block in runBlocking on a new thread, so the test thread stays free to poll. await
     * keeps reading result until it is non-null, and the T : Any bound keeps null from ever being
     * a finished answer.
     */
    private fun <T : Any> call(block: suspend () -> T): T {
        var result: T? = null
        Thread { result = runBlocking { block() } }.start()
        return await("the call") { result }
    }

    @Test
    fun loginThroughTheGameUserManager() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        SignInTesting.userAgent()
        // checkNotNull fails with IllegalStateException if the platform, its repository or the
        // agent is absent, so the failure shows at this line.
        val manager = checkNotNull(NetflixPlatformProvider.netflixPlatformProperty?.getAgentRepository()?.getAgent(GameUserManager::class.java))
        var loggedIn: Status? = null
        manager.addListener(object : GameUserManager.DefaultListener() {
            // Only the last status is kept, and loggedIn is what the assertions below read.
            override fun onLoginComplete(status: Status, profileId: String?, name: String?, flowState: SignupFlowState?) {
                loggedIn = status
            }
        })

        // The e-mail is right but the password is wrong. The code must be the incorrect-password
        // one, and the listener must not have fired, so loggedIn stays null.
        val wrong = call { manager.login(LoginParams.NativeLoginParams(Accounts.EMAIL, "not-the-password")) }
        assertEquals(StatusCode.USER_SIGNIN_FAILURE_INCORRECT_PASSWORD, wrong.status.getStatusCode())
        assertEquals(null, loggedIn)

        // The credentials are right. The listener's status is awaited separately because
        // onLoginComplete may arrive after login returns.
        val right = call { manager.login(LoginParams.NativeLoginParams(Accounts.EMAIL, Accounts.PASSWORD)) }
        assertEquals(true, right.status.isSuccess())
        assertEquals(true, await("the listener") { loggedIn }.isSuccess())
        // Both of the account's profiles are listed, in this order.
        assertEquals(listOf("profile-1", "profile-2"), manager.getProfiles().map { it.profileGuid })
    }

    /** The screens' login configuration comes from the server: a flow key, sign-up off, no countries. */
    @Test
    fun loginConfigurationThroughTheGameUserManager() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        SignInTesting.userAgent()
        val manager = checkNotNull(NetflixPlatformProvider.netflixPlatformProperty?.getAgentRepository()?.getAgent(GameUserManager::class.java))
        // getLoginConfig runs off the test thread, the same way login does.
        val config = call { manager.getLoginConfig() }
        assertEquals(true, config.status.isSuccess())
        val data = checkNotNull(config.response)
        // Only the prefix of the flow key is fixed by the test.
        assertEquals(true, data.ngpLoginConfiguration!!.flowKey.startsWith("login-flow-"))
        @Suppress("DEPRECATION") assertEquals(false, data.ngpLoginConfiguration!!.supportsSignup)
        // The country list must be empty rather than null.
        assertEquals(emptyList<Any>(), data.countries)
    }
}
