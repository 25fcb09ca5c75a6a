package com.netflix.games.messaging

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.netflix.games.AppStartTestRunner
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.websocket.WebSocketClient
import com.netflix.mediaclient.service.websocket.WebsocketAgent
import gameserver.GameServer
import gameserver.Messaging
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The push WebSocket from the app's start: opened with its access token, reopened after a drop. */
@RunWith(AppStartTestRunner::class)
@Config(shadows = [com.netflix.mediaclient.drm.WidevineMediaDrm::class])
class PushWebSocketTest {
    private fun authMessages() = synchronized(GameServer) { GameServer.pushReceived.filter { it.contains("\"type\":\"auth\"") } }

    @Test
    fun connectsWithItsAccessTokenAndReconnectsAfterADrop() {
        // A validated internet connection: without one a dropped socket waits for the network instead.
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)

        MessagingTesting.signIn()
        val agent = MessagingTesting.until("the WebSocket agent") {
            NetflixPlatformProvider.netflixPlatformProperty?.getAgentRepository()?.getAgent(WebsocketAgent::class.java)?.takeIf { it.isReady() }
        }
        MessagingTesting.until("an authenticated push connection") { GameServer.pushClients().takeIf { it == 1 } }
        val firstAuth = JSONObject(authMessages().last())
        assertEquals("ngpMsg", firstAuth.getString("category"))
        assertEquals(Messaging.webSocketTokens.last(), firstAuth.getString("authToken"))
        MessagingTesting.until("the client's view") { agent.getConnectionState().takeIf { it == WebSocketClient.ConnectionState.OPEN } }

        // The connection drops: the client waits out its backoff, then opens a new one with a fresh token.
        val authsBefore = authMessages().size
        assertEquals(1, GameServer.dropPushClients())
        MessagingTesting.until("the drop") { agent.getConnectionState().takeIf { it != WebSocketClient.ConnectionState.OPEN } }
        // onFailure schedules the retry on OkHttp's thread, maybe after this point: keep moving the clock until it runs.
        MessagingTesting.until("the reconnection") {
            GameServer.pushClients().takeIf { it == 1 } ?: null.also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61)) }
        }
        assertEquals(authsBefore + 1, authMessages().size)
        assertEquals(Messaging.webSocketTokens.last(), JSONObject(authMessages().last()).getString("authToken"))

        // The server asks the client to close: it closes and does not come back.
        GameServer.push("_CLOSE_")
        MessagingTesting.until("the close") { GameServer.pushClients().takeIf { it == 0 } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        Thread.sleep(500)
        assertEquals(0, GameServer.pushClients())
    }
}
