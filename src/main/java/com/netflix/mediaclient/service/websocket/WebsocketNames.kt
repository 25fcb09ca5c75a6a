package com.netflix.mediaclient.service.websocket

import com.netflix.mediaclient.service.NetflixPlatformImpl
import com.netflix.mediaclient.service.InitializationListener
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.network.BackoffPolicy
import okhttp3.WebSocket

/** The agent base the platform's WebSocket agent extends: the proxy, which owns the connection and its listeners. */
typealias BaseAgent = WebSocketProxy

/** Told that the signed-in account went away or the profile changed ([UserAccountListener]). */
interface UserStateCallback {
    fun onUserAccountDeactivated()

    fun onProfileChanged()
}

/** The push WebSocket's lifecycle ([WebsocketBridgeImpl]). */
interface WebsocketBridge {
    fun start()

    fun sendMessage(message: String): Boolean

    fun connectionStats(): WebsocketConnection.ConnectionStats
}

/** What the bridge tells its owner: the socket closed, authenticated, or a message arrived. */
interface BridgeCallback {
    fun onSocketClosed()

    fun onAuthenticated(state: WebsocketConnection.ConnectionState)

    fun onMessage(text: String)

    fun keepsAliveInBackground(): Boolean
}

/** The bridge's view of its socket's [WebSocketConnection.Status]. */
object WebsocketConnection {
    class ConnectionState(private val status: WebSocketConnection.Status = WebSocketConnection.Status()) {
        fun isOpenOrOpening(): Boolean = status.isOpen()

        fun markOpening(force: Boolean) = status.markOpening(force)

        fun markOpened() = status.markOpened()

        /** A close we start: [expectReconnect] lets the close's end reopen the socket. */
        fun markClosed(expectReconnect: Boolean, isPing: Boolean) = status.markClosing(isPing, expectReconnect)

        fun markClosedByRemote() = status.markClosed()

        fun isClosePending(): Boolean = status.connectionStatus == WebSocketConnection.ConnectionStatus.CLOSING

        fun shouldReopen(): Boolean = status.isReady()

        fun shouldForceOpen(): Boolean = status.isForced()

        fun markFailed() = status.markFailed()

        fun incrementRetry() = status.incrementRetries()

        fun hasRetriesLeft(): Boolean = !status.isRetryLimitReached()

        fun markAuthenticated() = status.setOpen()

        fun openDurationMs(): Long = status.elapsed()

        fun reset() = status.resetRetries()

        fun stats(): ConnectionStats = ConnectionStats(status.connectionStatus, status.elapsed())
    }

    data class ConnectionStats(val status: WebSocketConnection.ConnectionStatus, val openDurationMs: Long)
}

// The connector, ping monitor, authenticator and user listener under the names the bridge uses.
typealias ConnectionManager = WebSocketConnector
typealias PingTimer = PingMonitor
typealias AuthHandler = WebSocketAuthenticator
typealias StatusListener = UserAccountListener

fun WebSocketConnector.open(listener: okhttp3.WebSocketListener): WebSocket = createSocket(listener)

fun WebSocketConnector.backoff(): BackoffPolicy = backoff

suspend fun WebSocketAuthenticator.fetchAuth(): Pair<String, String> = fetchAuthTokens()

fun WebSocketAuthenticator.buildPayload(tokens: Pair<String, String>): String = createAuthMessage(tokens)

fun WebSocketAuthenticator.isAuthMessage(text: String): Boolean = isAuthSuccess(text)

fun NetworkMonitor.register(context: android.content.Context, callback: android.net.ConnectivityManager.NetworkCallback) =
    registerListener(context, callback)

internal val UserAgent.graphQLRepository get() = getGraphQLRepository()
internal val UserAgent.isCurrentProfileActivated: Boolean get() = isCurrentProfileActivated()

/** The platform tells [listener] once all its agents started (or one failed). */
internal fun NetflixPlatformImpl.addListener(listener: InitializationListener) = setListener(listener)
internal typealias NetflixPlatformListener = InitializationListener

/** The bridge that the user listener's callback drives: logout closes it, a profile change reopens it. */
internal object BridgeHolder {
    fun set(bridge: WebsocketBridgeImpl) = UserAccountListener.setUserStateCallback(object : UserStateCallback {
        override fun onUserAccountDeactivated() = bridge.stop()

        override fun onProfileChanged() = bridge.onProfileChange()
    })
}

internal val UserAccountListener.Logger.bridgeHolder: BridgeHolder get() = BridgeHolder

/** Watches a connection's status changes ([ConnectionStatusObserverList] fans them out). */
interface ConnectionStatusObserver {
    fun accepts(tag: String): Boolean

    fun onStatusChanged(status: WebSocketConnection.Status)

    fun reset()

    fun isActive(): Boolean
}
