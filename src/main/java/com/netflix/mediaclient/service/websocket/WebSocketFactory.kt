/*
 * Wires up the push WebSocket for the proxy. create builds the bridge from the string passed as
 * deviceAuthAgent, starts it, and wraps it in a BridgeConnection. The same ListenerDispatcher goes
 * to both. The bridge reports closes, authentication and messages to it, and the connection reads
 * its authenticated flag to decide whether the socket counts as open. The functions at the end
 * give platform getters the names the proxy uses.
 */
package com.netflix.mediaclient.service.websocket

import android.content.Context
import android.os.Handler
import com.netflix.mediaclient.android.app.AppStateTracker
import com.netflix.mediaclient.service.AgentRepository
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.deviceauth.esn.EsnProvider
import com.netflix.mediaclient.service.msl.MSLAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.PlatformClientContext
import java.util.concurrent.CopyOnWriteArrayList

/** Creates [WebSocketProxy]'s connection: the bridge over the device's ESN, started at once, reporting to the proxy's listeners. */
object WebSocketFactory {
    /**
     * The bridge is started before the connection wrapping it exists, so its callbacks can reach
     * the listeners before create returns.
     */
    fun create(
        context: Context,
        handler: Handler,
        deviceAuthAgent: String,
        userAgent: UserAgent,
        msl: MSLAgent,
        netflixAccess: AppStateTracker,
        listeners: ListenerDispatcher,
    ): WebSocketConnection = BridgeConnection(
        WebsocketBridgeImpl.create(context, handler, deviceAuthAgent, userAgent, msl, netflixAccess, listeners).also { it.start() },
        listeners,
    )
}

/** The bridge as the proxy's connection. */
class BridgeConnection(private val bridge: WebsocketBridgeImpl, private val listeners: ListenerDispatcher) : WebSocketConnection {
    private val observers = ConnectionStatusObserverList()

    override fun send(message: String): Boolean = bridge.sendMessage(message)

    override fun getConnectionStatus(): WebSocketConnection.ConnectionStatus = bridge.connectionStats().status

    override fun addObserver(observer: ConnectionStatusObserver) = observers.add(observer)

    /**
     * The state is OPEN only when the dispatcher has seen authentication and the bridge's status
     * is OPEN. For example, a socket whose status is OPEN but that is still awaiting its auth
     * reply reads CLOSED.
     */
    override fun getConnectionState(): WebSocketClient.ConnectionState =
        if (listeners.authenticated && getConnectionStatus() == WebSocketConnection.ConnectionStatus.OPEN) {
            WebSocketClient.ConnectionState.OPEN
        } else {
            WebSocketClient.ConnectionState.CLOSED
        }

    /**
     * Stops the bridge, and the dispatcher's authenticated flag is cleared only when the bridge
     * reports onSocketClosed.
     */
    override fun close() = bridge.stop()
}

/** The proxy's listeners (NRTS): told when the socket opens (authenticated) and closes, and of each message that is not the socket's own. */
class ListenerDispatcher : BridgeCallback {
    /**
     * Copy-on-write lets callbacks iterate while listeners are added from other threads, with no
     * lock.
     */
    private val listeners = CopyOnWriteArrayList<WebSocketEventListener>()

    /**
     * Volatile because the bridge's callbacks write it while getConnectionState reads it.
     */
    @Volatile
    var authenticated = false
        private set

    fun addListener(listener: WebSocketEventListener) {
        listeners.add(listener)
    }

    override fun onSocketClosed() {
        // Cleared before the listeners hear onClose, so a listener that reads the connection state
        // then sees CLOSED.
        authenticated = false
        listeners.forEach { it.onClose() }
    }

    override fun onAuthenticated(state: WebsocketConnection.ConnectionState) {
        authenticated = true
        // The stats are read again for each listener, so each listener gets its own OpenEvent.
        listeners.forEach { it.onOpen(WebSocketClient.OpenEvent(state.stats())) }
    }

    override fun onMessage(text: String) {
        // Every listener gets every message, and their onMessage results are ignored.
        listeners.forEach { it.onMessage(text) }
    }

    /**
     * True if any listener wants the socket kept open in the background, and false when there are
     * no listeners.
     */
    override fun keepsAliveInBackground(): Boolean = listeners.any { it.keepOpenOnBackgrounding() }
}

// The platform's parts under the names the proxy reads them by.
internal fun PlatformClientContext.context(): Context = getContext()

internal fun DeviceAuthAgent.deviceCredentials(): EsnProvider = getEsnProvider()

internal fun EsnProvider.token(): String = getEsn()

internal fun AgentRepository.netflixAccess(): AppStateTracker = getAppLifecycleState()
