package com.netflix.games.player.access

import com.netflix.games.AppStartTestRunner
import com.netflix.games.NetflixGames
import com.netflix.games.progression.ProgressionTesting
import com.netflix.mediaclient.ui.profiles_gate.SignInTesting.await
import ie.velnozo.puzzlegods.MainActivity
import ie.velnozo.puzzlegods.NetflixSDKWrapper
import ie.velnozo.puzzlegods.PuzzleGodsApplication
import kotlinx.coroutines.runBlocking
import org.cocos2dx.lib.NativeGameLibrary
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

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

/** Job 2: the game's access handler hears a sign-in and a sign-out (the access tasks), and the snapshot follows. */
@Config(
    instrumentedPackages = ["ie.velnozo.puzzlegods", "org.cocos2dx.lib"],
    shadows = [ie.velnozo.jni.GameActivityNatives::class, ie.velnozo.jni.InAppBillingHelperNatives::class, ie.velnozo.jni.NetflixSDKWrapperNatives::class],
)
@RunWith(AppStartTestRunner::class)
class AccessEventsTest {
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

/**
 * The game on a device whose previous run stored the server's config without legacy gamer profile ids
 * (the stand-in serves isLegacyGamerProfileIdSupported = false; the SDK reads that flag only from the
 * config stored before the platform's start, so a first run still has ids).
 */
class LegacyIdUnsupportedApplication : PuzzleGodsApplication() {
    override fun onCreate() {
        getSharedPreferences("nfxpref", MODE_PRIVATE).edit()
            .putString("ngpSdkConfig", JSONObject().put("isLegacyGamerProfileIdSupported", false).toString()).commit()
        super.onCreate()
    }
}

/** As [AccessEventsTest], in a process of its own whose platform starts with [LegacyIdUnsupportedApplication]'s stored config. */
@Config(
    application = LegacyIdUnsupportedApplication::class,
    instrumentedPackages = ["ie.velnozo.puzzlegods", "org.cocos2dx.lib"],
    shadows = [ie.velnozo.jni.GameActivityNatives::class, ie.velnozo.jni.InAppBillingHelperNatives::class, ie.velnozo.jni.NetflixSDKWrapperNatives::class],
)
@RunWith(AppStartTestRunner::class)
class AccessEventsWithoutLegacyIdTest {
    @Test
    fun theGamesHandlerHearsASignInWithoutALegacyGamerProfileIdAsAnEmptyIdAndTheProfilesLanguage() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        NetflixSDKWrapper.static_initialise()
        val service = (NetflixGames.getInstance().accessApi as AccessClientImpl).service
        call("the first check") { service.checkPlayerAccess() }

        // A sign-in whose profile has no legacy gamer profile id: the handler hears an empty id and the profile's language.
        ProgressionTesting.signIn()
        hears("", "en")
    }
}
