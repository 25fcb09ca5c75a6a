/*
 * Exercises the user agent against the game server the tests run with (gameserver.Accounts and
 * GameServer). It covers sign-in, profile switches online and offline, guest transfer, signup
 * steps, the game's access check, auth codes and SSO tokens. Each test sets up MainActivity, then
 * gets the agent through userAgent() or ProgressionTesting.signIn(). Suspending calls go through
 * run, which idles the Robolectric main looper while the call runs on Dispatchers.IO. Callback
 * APIs are waited on the same way, by idling and sleeping until a variable is set. Both tests that
 * change Accounts fields put them back, and most signed-in tests end with logoutUser.
 */
package com.netflix.mediaclient.service.user

import android.os.Looper
import com.netflix.games.AppStartTestRunner
import com.netflix.games.NetflixGames
import com.netflix.games.NetflixResult
import com.netflix.games.player.profiles.Profile
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import gameserver.Accounts
import gameserver.GameServer
import ie.velnozo.puzzlegods.MainActivity
import ie.velnozo.puzzlegods.NetflixSDKWrapper
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.cocos2dx.lib.NativeGameLibrary
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.netflix.games.progression.ProgressionTesting
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import org.robolectric.shadows.ShadowNetworkInfo

/**
 * The user agent's jobs against the game-server stand-in, from the app's start: sign-in, profile
 * switch, the game's access check, the auth code, logout. The game shell's natives are bound as
 * ie/velnozo/robolectric.properties binds them for the shell's tests.
 */
@Config(
    instrumentedPackages = ["ie.velnozo.puzzlegods", "org.cocos2dx.lib"],
    shadows = [ie.velnozo.jni.GameActivityNatives::class, ie.velnozo.jni.InAppBillingHelperNatives::class, ie.velnozo.jni.NetflixSDKWrapperNatives::class],
)
@RunWith(AppStartTestRunner::class)
class UserAgentTest {
    /** Runs a suspending call off the main thread while the main looper keeps going. */
    @OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)
    private fun <T> run(block: suspend () -> T): T {
        // The call runs on the IO dispatcher because any work it posts to the main looper only
        // runs when this thread idles the looper. A plain blocking wait here would stall those
        // steps.
        val call = GlobalScope.async(Dispatchers.IO) { block() }
        // There are up to 1000 rounds of idling plus a 10 ms sleep, so a call gets at least ten
        // seconds before the AssertionError.
        repeat(1000) {
            // getCompleted rethrows the block's exception if the call failed, so a failing call
            // surfaces here rather than as a timeout.
            if (call.isCompleted) return call.getCompleted()
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        throw AssertionError("call did not end")
    }

    /** The platform's user agent, once the app's start of the platform succeeded. */
    private fun userAgent(): UserAgent {
        // fetchStatus is the result of the platform's start. The status goes into the assertion
        // message so that a failed start shows its cause.
        val status = run { NetflixPlatformProvider.netflixPlatform!!.fetchStatus() }
        assertTrue("platform start: $status", status.isSuccess())
        return NetflixPlatformProvider.netflixPlatformProperty!!.getAgentRepository().getAgent(UserAgent::class.java)!!
    }

    /**
     * Polls the calls NativeGameLibrary recorded for the first one with this function name. 500
     * rounds of 20 ms give about ten seconds, and the failure message lists every call heard so
     * far.
     */
    private fun awaitNative(function: String): NativeGameLibrary.Call {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            NativeGameLibrary.calls().firstOrNull { it.function == function }?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("the game never heard $function: " + NativeGameLibrary.calls())
    }

    @Test
    fun wrongPasswordIsRefused() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val userAgent = userAgent()
        // A wrong password comes back as the sign-in status for it, and nobody is signed in.
        val wrong = run { userAgent.loginUser(LoginParams.NativeLoginParams(Accounts.EMAIL, "not-the-password")) }
        // The failure comes back as a status on the result, not as an exception.
        assertEquals(StatusCode.USER_SIGNIN_FAILURE_INCORRECT_PASSWORD, wrong.status.getStatusCode())
        assertEquals(UserAgent.UserState.NotSignedIn, userAgent.getUserState())
        // An empty e-mail is no account's login id.
        val empty = run { userAgent.loginUser(LoginParams.NativeLoginParams("", Accounts.PASSWORD)) }
        // An empty e-mail gets a different code from a wrong password, because the login id itself
        // is refused.
        assertEquals(StatusCode.USER_SIGNIN_FAILURE_INCORRECT_USER_LOGIN_ID, empty.status.getStatusCode())
    }

    @Test
    fun profilesSwitchOfflineToACachedProfileAndOwnPlayersAreFound() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The returned agent is already signed in. Its current player is player-profile-1, as the
        // next line checks.
        val userAgent = ProgressionTesting.signIn()
        assertEquals("player-profile-1", NetflixGames.getInstance().profilesApi.getCurrentProfile().data!!.profileId)
        // The two online switches run before the network is removed, so the offline switch to
        // profile-2 follows an earlier switch to it.
        assertTrue(run { userAgent.selectProfile("profile-2", null) }.status.isSuccess())
        assertTrue(run { userAgent.selectProfile("profile-1", null) }.status.isSuccess())

        // Without a network the switch goes to the profile kept on the device, with its gamer token.
        val connectivity = (userAgent as UserAgentImpl).context.getSystemService(ConnectivityManager::class.java)
        // A null active network is what makes the next switch run offline.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val offline = run { userAgent.selectProfile("profile-2", null) }
        // The network is restored before the assertions, because the profile lookup and logout
        // later in this test need it.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        assertTrue("offline switch: ${offline.status}", offline.status.isSuccess())
        assertEquals("player-profile-2", NetflixGames.getInstance().profilesApi.getCurrentProfile().data!!.profileId)

        // The account's own players, found with their handles.
        Accounts.profiles.values.forEach { it.handle = it.name.replace(" ", "") + "#1" }
        var found: NetflixResult<Map<String, com.netflix.games.player.profiles.ProfileResult>>? = null
        NetflixGames.getInstance().profilesApi.getProfiles(listOf("player-profile-1", "player-profile-2")) { found = it }
        // This wait has no failure of its own. If no answer came within 500 rounds of 10 ms, the
        // test fails at found!! below.
        repeat(500) { if (found == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        // Handles are cleared before the assertion, so the shared account data is restored even if
        // the check fails.
        Accounts.profiles.values.forEach { it.handle = null }
        assertEquals(listOf(Profile("player-profile-1", "PlayerOne#1"), Profile("player-profile-2", "PlayerTwo#1")),
            found!!.data!!.values.map { it.profile })
        run { userAgent.logoutUser() }
    }

    @Test
    fun aGuestSessionIsTransferredWithATransferToken() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val userAgent = ProgressionTesting.signIn()
        var code: NetflixResult<String>? = null
        NetflixGames.getInstance().accessApi.getPlayerAuthorizationCode { code = it }
        repeat(500) { if (code == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }

        // The authorization code serves as the guest session token. A successful claim returns a
        // transfer token that starts with the profile id.
        val transfer = run { userAgent.claimGuestAccount(code!!.data!!, true) }
        assertTrue("transfer: $transfer", transfer.data!!.startsWith("transfer-profile-1-"))
        val refused = run { userAgent.claimGuestAccount("no-such-session", true) }
        // An unknown token comes back as an error result carrying this code and message, not as a
        // thrown exception.
        assertEquals(-5103, refused.error!!.code)
        assertEquals("unknown session token", refused.error!!.message)
        run { userAgent.logoutUser() }
    }

    @Test
    fun guestAccountCreationAndGuestToMemberStopAtTheHiddenFlowState() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val userAgent = userAgent()
        // Starts one signup step with a callback that records OK or the failure status. It then
        // idles up to 1000 times 10 ms until one arrives, and ended!! fails the test if neither
        // came.
        fun step(start: (UserAgent.NgpSignupStepCallback) -> Unit): Status {
            var ended: Status? = null
            start(object : UserAgent.NgpSignupStepCallback {
                override fun onSuccess(state: SignupFlowState?) { ended = CommonStatus.OK }
                override fun onFail(status: Status, state: SignupFlowState?) { ended = status }
            })
            repeat(1000) { if (ended == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
            return ended!!
        }
        // The server's answers carry the signup flow state, whose adapter reads a hidden key: the
        // answer cannot be read, which the requests map as a network error.
        assertEquals(StatusCode.NETWORK_ERROR, step { userAgent.signupCreateGuestAccount(it) }.getStatusCode())
        assertEquals(StatusCode.NETWORK_ERROR, step { userAgent.signupRegisteredGuest2Member(it) }.getStatusCode())
        // Both requests reached the server even though their answers could not be read. The
        // received set is read while holding the GameServer monitor.
        assertTrue(synchronized(GameServer) { GameServer.received.containsAll(listOf("NgpSignupCreateGuestAccount", "NgpSignupRegisteredGuest2Member")) })
    }

    @Test
    fun signInSwitchProfileAccessCheckAndLogout() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val userAgent = userAgent()

        val login = run { userAgent.loginUser(LoginParams.NativeLoginParams(Accounts.EMAIL, Accounts.PASSWORD)) }
        assertTrue("sign-in: ${login.status}", login.status.isSuccess())
        // A plain sign-in stops at forced profile selection until selectProfile is called.
        assertEquals(UserAgent.UserState.SignedInForceSelectProfile, userAgent.getUserState())
        assertEquals(listOf("profile-1", "profile-2"), userAgent.getAllProfiles()!!.map { it.profileGuid })

        // An unknown profile is refused; a known one is switched to, and the game's handler hears it.
        assertEquals(StatusCode.SWITCH_PROFILE_UNKNOWN_ID, run { userAgent.selectProfile("no-such-profile", null) }.status.getStatusCode())
        val updates = ArrayList<Profile>()
        // The handler is registered after the refused switch, so updates holds only the switch to
        // profile-2: its player id, with no handle.
        NetflixGames.getInstance().profilesApi.registerEventHandler { updates.add(it) }
        assertTrue(run { userAgent.selectProfile("profile-2", null) }.status.isSuccess())
        assertEquals(UserAgent.UserState.SignedIn, userAgent.getUserState())
        assertEquals(listOf(Profile("player-profile-2", null)), updates)

        // The game's access check: access granted, the game hears the profile's gamer id and language.
        NativeGameLibrary.clear()
        NetflixSDKWrapper.static_checkUserAuth()
        // The arguments are the gamer id of the current profile and the language, in that order.
        assertEquals(listOf("gamer-profile-2", "en"), awaitNative("onAuthStatusChanged").args)

        // Profile lookup by player id: an unknown player comes back as not found.
        var lookup: NetflixResult<Map<String, com.netflix.games.player.profiles.ProfileResult>>? = null
        NetflixGames.getInstance().profilesApi.getProfiles(listOf("player-profile-1", "nobody")) { lookup = it }
        repeat(500) { if (lookup == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        // Both requested ids are keys of the result. The unknown one is kept, carrying an error
        // with code -2002.
        assertEquals(setOf("player-profile-1", "nobody"), lookup!!.data!!.keys)
        assertEquals(-2002, lookup!!.data!!["nobody"]!!.error!!.code)

        var code: NetflixResult<String>? = null
        NetflixGames.getInstance().accessApi.getPlayerAuthorizationCode { code = it }
        repeat(500) { if (code == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        // The code names the current profile, which is profile-2 after the switch.
        assertTrue(code!!.data!!.startsWith("auth-code-profile-2"))

        assertTrue(run { userAgent.refreshProfiles() }.statusCode == StatusCode.OK)
        assertTrue(run { userAgent.logoutUser() }.isSuccess())
        assertEquals(UserAgent.UserState.NotSignedIn, userAgent.getUserState())
        // After logout the profiles API reports no current profile.
        assertEquals(null, NetflixGames.getInstance().profilesApi.getCurrentProfile().data)
    }

    @Test
    fun autoProfileSelectOnAnAccountOfOnlyKidsProfilesSignsIn() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val userAgent = userAgent()
        // Every profile is marked as a kids profile, and the finally block restores them for the
        // other tests.
        Accounts.profiles.values.forEach { it.isKids = true }
        try {
            // No profile to pick: the sign-in still ends, and the profile is left to choose.
            val login = run { userAgent.loginUser(LoginParams.NativeLoginParams(Accounts.EMAIL, Accounts.PASSWORD, autoProfileSelect = true)) }
            assertTrue("sign-in: ${login.status}", login.status.isSuccess())
            assertEquals(UserAgent.UserState.SignedInForceSelectProfile, userAgent.getUserState())
            run { userAgent.logoutUser() }
        } finally {
            Accounts.profiles.values.forEach { it.isKids = false }
        }
    }

    @Test
    fun ssoTokenOfAnEarlierSignInSignsInAndRenews() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val userAgent = userAgent() as UserAgentImpl
        // A sign-in shares an SSO token on the device; after logout the token is gone.
        val login = run { userAgent.loginUser(LoginParams.NativeLoginParams(Accounts.EMAIL, Accounts.PASSWORD)) }
        assertTrue("sign-in: ${login.status}", login.status.isSuccess())
        val token = run { userAgent.sessionTokenManager.readSsoToken() }
        assertNotNull(token)
        // Renewing must succeed, and the next read must return a different token.
        assertTrue(run { userAgent.sessionTokenManager.renewSsoToken(userAgent.getGraphQLRepository()) }.isSuccess())
        val renewed = run { userAgent.sessionTokenManager.readSsoToken() }
        assertTrue(renewed != null && renewed != token)

        // Signed out locally (the token stays, as another game's would): the access check signs in with it.
        userAgent.clearUserData()
        val result = run { userAgent.startSsoFlow() }
        assertEquals(com.netflix.games.player.access.AccessState.SHOW_PROFILE_GATE, result.playerAccess)
        assertEquals(UserAgent.UserState.SignedInForceSelectProfile, userAgent.getUserState())
        run { userAgent.logoutUser() }
        // A full logoutUser, unlike clearUserData, removes the SSO token.
        assertEquals(null, run { userAgent.sessionTokenManager.readSsoToken() })
    }
}
