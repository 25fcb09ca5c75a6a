package com.netflix.mediaclient.service.websocket

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.BaseAgent
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.msl.MSLAgent
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * Agent that manages the websocket connection.
 *
 * The connection is started once the platform reports that it has initialized.
 */
class WebsocketAgent(parentContext: PlatformClientContext, childNames: List<String>, logger: ClLogger) :
    BaseAgent(parentContext, childNames, logger), WebSocketClient {

    companion object {
    }

    private var bridge: WebsocketBridgeImpl? = null

    /** Messages that are not the socket's own (auth, ping, close), as they arrive. */
    private val messageListeners = java.util.concurrent.CopyOnWriteArrayList<(String) -> Unit>()

    fun addMessageListener(listener: (String) -> Unit) = messageListeners.add(listener)

    fun sendMessage(message: String): Boolean = bridge?.sendMessage(message) ?: false

    fun connectionStats(): WebsocketConnection.ConnectionStats? = bridge?.connectionStats()

    /** The socket's other users (NRTS): told when it opens (authenticated) and closes, and of each message. */
    private val listeners = java.util.concurrent.CopyOnWriteArrayList<WebSocketListener>()

    @Volatile
    private var authenticated = false

    override fun state(): WebSocketClient.State = if (authenticated) WebSocketClient.State.OPEN else WebSocketClient.State.CLOSED

    override fun addListener(listener: WebSocketListener) {
        listeners.add(listener)
    }

    override fun send(message: String): Boolean = sendMessage(message)

    private fun setupConnection() {
        val esn = checkNotNull(agentRepository.getAgent(DeviceAuthAgent::class.java)) { "DeviceAuthAgent not found" }
            .getEsnProvider().getEsn()
        bridge = WebsocketBridgeImpl.create(
            context,
            android.os.Handler(android.os.Looper.getMainLooper()),
            esn,
            checkNotNull(agentRepository.getAgent(UserAgent::class.java)) { "UserAgent not found" },
            checkNotNull(agentRepository.getAgent(MSLAgent::class.java)) { "MSLAgent not found" },
            agentRepository.getAppLifecycleState(),
            object : BridgeCallback {
                override fun onSocketClosed() {
                    Log.debug("nf_websocketAgent", "socket closed")
                    authenticated = false
                    listeners.forEach { it.onClose() }
                }

                override fun onAuthenticated(state: WebsocketConnection.ConnectionState) {
                    Log.debug("nf_websocketAgent", "authenticated ${state.stats()}")
                    authenticated = true
                    listeners.forEach { it.onOpen(WebSocketClient.OpenEvent(state.stats())) }
                }

                override fun onMessage(text: String) {
                    messageListeners.forEach { it(text) }
                    listeners.forEach { it.onMessage(text) }
                }

                override fun keepsAliveInBackground(): Boolean = listeners.any { it.keepOpenOnBackgrounding() }
            },
        )
    }

    private fun startConnection() {
        bridge?.start()
    }

    /**
     * The connection is set up at init but started only when the platform reports onInitialized.
     * If the provider is null or initialization fails, this agent never starts it.
     */
    override fun doInit() {
        Log.debug("nf_websocketAgent", "Created...")
        setupConnection()
        val platformProvider = NetflixPlatformProvider.netflixPlatformProperty
        platformProvider?.addListener(object : NetflixPlatformListener {
            override fun onInitialized(uAgent: UserAgent) {
                Log.debug("nf_websocketAgent", "NetflixPlatformListener onInitialized")
                startConnection()
            }

            override fun onInitializationFailed(status: Status) {
                Log.error("nf_websocketAgent", "NetflixPlatformListener onInitializationFailed $status")
            }
        })
        // Init is reported OK at once, without waiting for the platform callback.
        initCompleted(CommonStatus.OK)
    }

    override fun getAgentName(): String {
        return "WebsocketAgent"
    }


}
