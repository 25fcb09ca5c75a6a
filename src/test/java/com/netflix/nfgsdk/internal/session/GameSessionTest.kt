package com.netflix.nfgsdk.internal.session

import com.netflix.cl.EventSink
import com.netflix.cl.Logger
import com.netflix.games.AppStartTestRunner
import com.netflix.games.progression.ProgressionTesting
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.profiles_gate.SignInTesting.await
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.j.OfflineTokenStore
import com.netflix.nfgsdk.internal.store.PlayEventStore
import ie.velnozo.puzzlegods.MainActivity
import ie.velnozo.puzzlegods.NetflixSDKWrapper
import java.util.concurrent.CopyOnWriteArrayList
import org.cocos2dx.lib.NativeGameLibrary
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Job 4: the game session begins and ends with the game's activity; an access check keeps the play token. */
@Config(
    instrumentedPackages = ["ie.velnozo.puzzlegods", "org.cocos2dx.lib"],
    shadows = [ie.velnozo.jni.GameActivityNatives::class, ie.velnozo.jni.InAppBillingHelperNatives::class, ie.velnozo.jni.NetflixSDKWrapperNatives::class],
)
@RunWith(AppStartTestRunner::class)
class GameSessionTest {
    private val lifecycle = CopyOnWriteArrayList<JSONObject>()

    private fun lifecycleEvent(type: String) = await(type) { lifecycle.lastOrNull { it.getString("type") == "game.$type" } }

    @Test
    fun aSessionBeginsAndEndsWithTheActivityAndAnAccessCheckKeepsThePlayToken() {
        Logger.start(object : EventSink {
            override fun onEvent(event: JSONObject) {}
            override fun onPriorityEvent(event: JSONObject, path: String) {
                if (path == "games/lifecycleevents") lifecycle.add(event)
            }
            override fun flush() {}
        })
        val app = RuntimeEnvironment.getApplication()
        // Automation keeps the gameplay events when asked to.
        PreferenceUtils.putString(app, "log_game_play_events", "true")
        val game = Robolectric.buildActivity(MainActivity::class.java).setup()
        ProgressionTesting.signIn()

        // The activity is in front: a gameplay session is on, its id on the client log's events.
        val start = lifecycleEvent("GameplayStart")
        val sessionId = checkNotNull(NetflixPlatformProvider.getGamePlaySessionId())
        assertEquals(sessionId, start.getString("gameSessionId"))

        // The game's access check: the server's play token is kept for offline play.
        NativeGameLibrary.clear()
        NetflixSDKWrapper.static_checkUserAuth()
        await("the game's onAuthStatusChanged") { NativeGameLibrary.calls().firstOrNull { it.function == "onAuthStatusChanged" } }
        assertEquals("play-token-profile-1", OfflineTokenStore(app).getToken())

        // The activity goes to the background: the session's stop, kept for automation too.
        game.pause().stop()
        assertEquals(sessionId, lifecycleEvent("GameplayStop").getString("gameSessionId"))
        assertTrue(PreferenceUtils.getString(app, PlayEventStore.eventType.GAME_PLAY_EVENT_STOP.key(), null)!!.contains(sessionId))
    }
}
