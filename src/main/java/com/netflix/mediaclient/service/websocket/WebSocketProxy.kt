/*
 * Base agent that holds one websocket connection and exposes it through WebSocketClient. connect
 * builds the connection from other agents, and the state, send and listener calls delegate to it.
 * Before connect, these calls fall back to CLOSED and false. Listeners go to a dispatcher created
 * with the proxy and handed to each connection, so they may be added before or after connect.
 */
package com.netflix.mediaclient.service.websocket

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.service.BaseAgent
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.msl.MSLAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.HandlerUtils
import com.netflix.nfgsdk.internal.PlatformClientContext

abstract class WebSocketProxy(
    private val platformContext: PlatformClientContext,
    urls: List<String>,
    logger: ClLogger
) :
    BaseAgent(platformContext, urls, logger), WebSocketClient {


    private var webSocket: WebSocketConnection? = null
    private val listenerDispatcher = ListenerDispatcher()

    fun connect() {

        webSocket =
            WebSocketFactory.create(
                context = platformContext.context(),
                HandlerUtils.mainHandler,
                deviceAuthAgent = (agentRepository.getAgent("DeviceAuthAgent") as DeviceAuthAgent).deviceCredentials()
                    .token(),
                userAgent = agentRepository.getAgent("UserAgent") as UserAgent,
                msl = agentRepository.getAgent("MSLAgent") as MSLAgent,
                netflixAccess = agentRepository.netflixAccess(),
                listenerDispatcher
            )
    }

    fun disconnect() {
        webSocket?.close()
    }

    final override fun getConnectionState(): WebSocketClient.ConnectionState {
        return webSocket?.getConnectionState() ?: WebSocketClient.ConnectionState.CLOSED
    }

    final override fun send(platformAssetId: String): Boolean {
        return webSocket?.send(platformAssetId) ?: false
    }

    final override fun addListener(listener: WebSocketEventListener) = listenerDispatcher.addListener(listener)

}
