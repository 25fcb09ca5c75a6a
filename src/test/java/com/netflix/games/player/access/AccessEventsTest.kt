package com.netflix.games.player.access

import com.netflix.games.AppStartTestRunner
import com.netflix.games.NetflixGames
import com.netflix.games.progression.ProgressionTesting
import com.netflix.mediaclient.ui.profiles_gate.SignInTesting.await
import ie.velnozo.puzzlegods.MainActivity
import ie.velnozo.puzzlegods.NetflixSDKWrapper
import kotlinx.coroutines.runBlocking
import org.cocos2dx.lib.NativeGameLibrary
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/** Job 2: the game's access handler hears a sign-in and a sign-out (the access tasks), and the snapshot follows. */
@Config(
    instrumentedPackages = ["ie.velnozo.puzzlegods", "org.cocos2dx.lib"],
    shadows = [ie.velnozo.jni.GameActivityNatives::class, ie.velnozo.jni.InAppBillingHelperNatives::class, ie.velnozo.jni.NetflixSDKWrapperNatives::class],
)
@RunWith(AppStartTestRunner::class)
class AccessEventsTest {
    /** Waits until the game last heard onAuthStatusChanged with [args]. */
    private fun hears(vararg args: String) =
        await("the game to hear ${args.toList()}") {
            NativeGameLibrary.calls().lastOrNull { it.function == "onAuthStatusChanged" }?.takeIf { it.args == args.toList() }
        }

    /** Runs [block] off the main thread, the main looper running meanwhile. */
    private fun <T : Any> call(what: String, block: suspend () -> T): T {
        var result: T? = null
        Thread { result = runBlocking { block() } }.start()
        return await(what) { result }
    }

    @Test
    fun theGamesHandlerHearsSignInAndSignOutAndTheSnapshotFollows() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The game registers its access handler.
        NetflixSDKWrapper.static_initialise()
        val service = (NetflixGames.getInstance().accessApi as AccessClientImpl).service
        call("the first check") { service.checkPlayerAccess() }

        // A sign-in with its profile ready: the handler hears the player.
        val userAgent = ProgressionTesting.signIn()
        hears("gamer-profile-1", "en")
        assertEquals("player-profile-1", call("the snapshot") { service.getSnapshot(false) }.data?.playerId)
        assertEquals("player-profile-1", call("the refreshed snapshot") { service.getSnapshot(true) }.data?.playerId)

        // A sign-out: the handler hears that no player has access; the snapshot has none.
        NativeGameLibrary.clear()
        call("the sign-out") { userAgent.logoutUser() }
        hears("", "")
        assertEquals(-3, call("the snapshot") { service.getSnapshot(false) }.error?.code)
    }
}
