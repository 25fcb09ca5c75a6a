/*
 * Keeps a single authenticated websocket open to a server and passes its traffic and lifecycle to
 * a BridgeCallback. Opening fetches an auth token on an IO coroutine, opens a socket through
 * ConnectionManager, and sends the auth payload as the first frame once OkHttp reports it open.
 * The OkHttp listener callbacks, app foreground and background events, profile and network changes
 * all feed into the same openWebSocket and closeWebSocket pair, which share the current socket and
 * connectionState under the object's monitor. Failures retry at once or through Handler-posted
 * reconnects, depending on connectionState, the retry limiter and the backoff policy. start() must
 * run first to register the listeners.
 */
package com.netflix.mediaclient.service.websocket

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import com.netflix.games.internal.TimeProvider
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.AppStateTracker
import com.netflix.mediaclient.service.websocket.WebsocketConnection.ConnectionState
import com.netflix.mediaclient.service.websocket.WebsocketConnection.ConnectionStats
import com.netflix.mediaclient.service.msl.MSLAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.NetworkUtils
import com.netflix.mediaclient.util.RetryLimiter
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlin.math.max
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

/**
 * Implementation of [WebsocketBridge].
 * Maintains the websocket lifecycle
 * We are using [WebSocketListener] to direct all updates to [BridgeCallback]
 */
class WebsocketBridgeImpl private constructor(
    private val context: Context,
    private val handler: Handler,
    endpoint: String,
    private val userAgent: UserAgent,
    private val mslAgent: MSLAgent,
    private val appLifecycle: AppStateTracker,
    private val callback: BridgeCallback,
    override val coroutineContext: CoroutineContext = Dispatchers.IO + CoroutineName("WebsocketBridgeImpl")
) : WebsocketBridge, WebSocketListener(), CoroutineScope {

    private val tag = "nf_websocket_ws"

    /**
     * 1000 is the WebSocket protocol's normal-closure status code, sent with every close this
     * class starts.
     */
    private val closeCode = 1000
    /**
     * Compared against the trimmed incoming text in onMessage; a match is counted and closes the
     * socket.
     */
    private val closeRequestMessage = "_CLOSE_"

    // server's reply to a sent ping
    private val pingMessage = "ECHO ping"

    private var attemptCount = 1
    private var nextRetryDelay = 0L

    /**
     * onMessage increments close and ping as those control messages arrive.
     */
    data class MessageCounter(
        var close: Int = 0,
        var ping: Int = 0,
        var other: Int = 0
    )

    /**
     * Lets start() do its registration and first open on the first call only.
     */
    private val started = AtomicBoolean(false)

    /**
     * Opens sockets with this object as their listener and owns the backoff policy that onOpen
     * resets and scheduleRetry consults.
     */
    private val connectionManager = ConnectionManager(context, endpoint, userAgent)

    /**
     * When the timer fires, it closes the current socket with the ping flag set and no reconnect
     * expected; it runs in this bridge's coroutine scope.
     */
    private val pingTimer = PingTimer(
        onTimeout = { closeWebSocket("Ping", true, false) },
        scope = this
    )

    private val authHandler = AuthHandler(userAgent, mslAgent)

    /**
     * The socket currently in use. Every listener callback compares its socket argument against
     * this so events from a replaced or closed socket are dropped.
     */
    private var webSocket: WebSocket? = null

    /**
     * Built before the socket exists and sent by onOpen, because nothing can be written until the
     * socket is open.
     */
    private var pendingAuthPayload: String? = null

    private val connectionState = ConnectionState()
    /**
     * The one reconnect Runnable posted on the handler, kept so a newer schedule can cancel it.
     */
    private var pendingReconnect: Runnable? = null

    /**
     * Makes NetworkChangeCallback.onAvailable act once until the next onLost clears it.
     */
    private var networkAvailable: Boolean = false

    private val messageCounter = MessageCounter()

    private val statusListener = StatusListener()
    private val networkMonitor = NetworkMonitor()

    /**
     * Uses a one-minute window; while it reports too many attempts, openWebSocket defers to
     * scheduleRetry instead of opening.
     */
    private val retryLimiter = RetryLimiter(TimeUnit.MINUTES.toMillis(1))

    companion object {
        fun create(
            context: Context,
            handler: Handler,
            endpoint: String,
            userAgent: UserAgent,
            mslAgent: MSLAgent,
            appLifecycle: AppStateTracker,
            callback: BridgeCallback,
        ) = WebsocketBridgeImpl(context, handler, endpoint, userAgent, mslAgent, appLifecycle, callback)
    }

    /**
     * Registers the lifecycle, user and network listeners, puts this bridge into StatusListener's
     * static holder, then tries the first open.
     */
    override fun start() {
        if (started.get()) {
            return
        }

        started.set(true)
        Log.d(tag, "Start websocketBridge...")
        appLifecycle.addAppListener(lifecycleListener)
        StatusListener.bridgeHolder.set(this)
        userAgent.addListener(statusListener)
        networkMonitor.register(context, NetworkChangeCallback())
        openWebSocket("onStart")
    }

    /**
     * Synchronous checks run under the monitor, and the auth fetch runs afterwards on the IO
     * dispatcher, so the lock is not held during network work. forOpen is only passed on to
     * connectionState.markOpening.
     */
    @Synchronized
    private fun openWebSocket(cause: String, forOpen: Boolean = false) {
        Log.d(tag, "openWebSocketConnection cause:$cause")
        if (!userAgent.isCurrentProfileActivated) {
            Log.d(tag, "User is NOT logged in, do nothing")
            return
        }

        // Checked before the open/opening test, so an over-limit call schedules a delayed retry
        // even while a socket is opening.
        if (retryLimiter.hasTooManyAttempts()) {
            Log.i(tag, "openWebSocketConnection:: skipping - too many attempts.")
            scheduleRetry()
            return
        } else if (connectionState.isOpenOrOpening()) {
            Log.d(tag, "openWebSocketConnection skipping - openOrOpening")
            return
        }

        connectionState.markOpening(forOpen)

        // If fetchAuth returns null, nothing is opened and no retry is scheduled. Only a thrown
        // exception marks the state failed and retries.
        launch {
            try {
                authHandler.fetchAuth()?.let { token ->
                    val payload = authHandler.buildPayload(token)
                    openWithPayload(payload)
                }
            } catch (error: Exception) {
                Log.e(tag, "Error occurred, retrying: ${error.message}")
                connectionState.markFailed()
                scheduleRetry()
            }
        }
    }

    /**
     * Re-enters the monitor from the coroutine. The socket is stored before any of its callbacks
     * can be matched against it.
     */
    @Synchronized
    private fun openWithPayload(payload: String) {
        pendingAuthPayload = payload
        val socket = connectionManager.open(this)
        webSocket = socket
        pingTimer.setSocket(socket)
    }

    fun stop() {
        Log.d(tag, "Stop websocket...")
        closeWebSocket("User logout")
    }

    /**
     * Clears the socket, ping timer socket and auth payload together, so late callbacks from the
     * old socket fail the identity checks. The callback is told even if there was no socket to
     * close.
     */
    @Synchronized
    private fun closeWebSocket(cause: String, isPing: Boolean = false, expectReconnect: Boolean = false) {
        Log.d(tag, "Close websocket, caused by $cause")

        connectionState.markClosed(expectReconnect, isPing)
        webSocket?.close(closeCode, cause)
        webSocket = null
        pingTimer.setSocket(null)
        pendingAuthPayload = null
        callback.onSocketClosed()
    }

    /**
     * Returns false when there is no current socket; otherwise it returns what OkHttp's send
     * reports.
     */
    @Synchronized
    override fun sendMessage(message: String): Boolean {
        val sent = webSocket?.send(message) ?: false
        Log.d(tag, "sendMessage $sent for $message")
        return sent
    }

    @Synchronized
    override fun onOpen(
        webSocket: WebSocket,
        response: Response
    ) {
        if (webSocket != this.webSocket) {
            Log.w(tag, "onOpen:: Closed old websocket, ignore")
            return
        }

        // The auth payload goes out before the state is marked opened and the backoff is reset.
        pendingAuthPayload?.let { payload ->
            Log.d(tag, "Sending auth payload")
            webSocket.send(payload)
        }
        connectionState.markOpened()
        connectionManager.backoff().reset()
        Log.d(tag, "It took ${connectionState.openDurationMs()} ms to open connection")
    }

    /**
     * Not synchronized, and its check differs from the others: when the field is already null, as
     * closeWebSocket leaves it, the close of the old socket is still handled. This is how a close
     * started here reaches the shouldReopen decision.
     */
    override fun onClosed(
        webSocket: WebSocket,
        code: Int,
        reason: String
    ) {
        if (this.webSocket != null && this.webSocket != webSocket) {
            Log.w(tag, "onClosed:: Closed old websocket, ignore")
            return
        }

        Log.d(tag, "onClosed:: code: $code, reason: $reason")
        connectionState.markClosedByRemote()

        if (connectionState.shouldReopen()) {
            Log.d(tag, "Reopening connection when previous one is closed...")
            openWebSocket("Reopen onClosed", connectionState.shouldForceOpen())
        } else {
            Log.e(tag, "Not reopening connection when previous one is closed!")
        }
    }

    @Synchronized
    override fun onClosing(
        webSocket: WebSocket,
        code: Int,
        reason: String
    ) {
        if (this.webSocket != webSocket) {
            Log.w(tag, "onClosing:: Closed old websocket, ignore. Code: $code, reason: $reason")
            return
        }
        Log.d(tag, "onClosing, code: $code, reason: $reason")
        // If the server starts the close and no local close is pending, the socket is closed from
        // this side with the ping flag set.
        if (!connectionState.isClosePending()) {
            closeWebSocket("Close WebSocket by Server", true)
        }
    }

    /**
     * Closes and clears the socket first, so the openWebSocket calls below build a new one instead
     * of skipping as open or opening.
     */
    override fun onFailure(
        webSocket: WebSocket,
        t: Throwable,
        response: Response?
    ) {
        if (this@WebsocketBridgeImpl.webSocket != webSocket) {
            Log.w(tag, "onFailure:: Closed old websocket, ignore")
            return
        }

        val code = response?.code
        val message = response?.message
        Log.e(tag, t, "onFailure:: code: $code, msg: $message")

        connectionState.markFailed()
        closeWebSocket("onFailure", true)
        // With no validated internet, reconnection is left to NetworkChangeCallback.onAvailable.
        if (!NetworkUtils.hasInternetAndValidated(context)) {
            Log.d(tag, "onFailure:: no network. Not reconnecting.")
            return
        }
        connectionState.incrementRetry()

        when (code) {
            // A 401 reopens at once; openWebSocket fetches the auth token again before connecting.
            401 -> {
                Log.d(tag, "401, not authorized. Cookies are expired, refresh them")
                openWebSocket("reconnectAfterCookieRefresh")
            }

            else -> {
                Log.w(tag, "Not 401, try to reconnect")
                // Retries immediately while connectionState allows it. After that, only a delayed
                // backoff retry is possible.
                if (connectionState.hasRetriesLeft()) {
                    openWebSocket("reconnectOnFailure")
                } else if (!NetworkUtils.hasInternetAndValidated(context)) {
                    // Not reconnecting, if network is not available
                    Log.d(tag, "Network is NOT available, do not do exponential backoff. Try to reestablish network when it is available.")
                } else {
                    // Handle exponential backoff logic
                    scheduleRetry()
                }
            }
        }
    }

    /**
     * Gives up when the backoff policy refuses more retries.
     */
    private fun scheduleRetry() {
        if (!connectionManager.backoff().canRetry()) {
            Log.e(tag, "Can not retry to reconnect anymore using backoff policy")
            return
        }

        // The delay is the larger of the backoff maximum and the ping interval. For example, a
        // 30000 ms maximum and a 60000 ms interval wait 60000 ms.
        val backoffMs = max(connectionManager.backoff().maxDelayMs(), pingTimer.intervalMs())
            .also {
                Log.d(tag, "Reached max retry count for web socket, starting exponential backoff ($it ms)")
            }
        scheduleReconnect(backoffMs)
    }

    /**
     * Zero or negative delays are ignored. Removing the earlier Runnable keeps at most one
     * reconnect queued on the handler.
     */
    private fun scheduleReconnect(delayMs: Long) {
        if (delayMs <= 0L) return

        pendingReconnect?.let { handler.removeCallbacks(it) }

        val reconnectRunnable = Runnable { retryOpen(delayMs) }
        pendingReconnect = reconnectRunnable

        Log.d(tag, "Scheduling reconnection attempt after $delayMs ms")
        pendingReconnect?.let { handler.postDelayed(it, delayMs) }
    }

    /**
     * The parameter is only the waited delay in milliseconds, used in the log message. The open is
     * skipped if another path has already opened or started opening a socket.
     */
    private fun retryOpen(cause: Long) {
        if (!connectionState.isOpenOrOpening()) {
            nextRetryDelay = TimeProvider.clock.now()
            openWebSocket("retrying open after waiting $cause ms")
        } else {
            Log.d(tag, "Connection already open or opening, skipping reconnection attempt")
        }
    }

    override fun onMessage(
        webSocket: WebSocket,
        text: String
    ) {
        if (this@WebsocketBridgeImpl.webSocket != webSocket) {
            Log.w(tag, "onMessage:: Closed old websocket, ignore")
            return
        }

        Log.d(tag, "onMessage: $text")

        // Any text from the current socket is passed to the ping timer, including control
        // messages.
        pingTimer.onMessageReceived()

        // Only the two control messages are matched on trimmed text. The auth check and the
        // callback receive the text untrimmed.
        when (val message = text.trim()) {
            closeRequestMessage -> {
                // server asks to close the connection
                Log.w(tag, "Received request from server to close connection!")
                messageCounter.close += 1
                closeWebSocket("Closing on server request", true)
            }
            pingMessage -> {
                Log.d(tag, "Received response from server on sent ping!")
                messageCounter.ping += 1
            }
            else -> {
                if (authHandler.isAuthMessage(text)) {
                    Log.d(tag, "Auth succeeded, let clients know")
                    connectionState.markAuthenticated()
                    callback.onAuthenticated(connectionState)
                } else {
                    callback.onMessage(text)
                }
            }
        }
    }

    /**
     * Binary frames are only logged as hex and never reach the callback.
     */
    override fun onMessage(
        webSocket: WebSocket,
        bytes: ByteString
    ) {
        if (this@WebsocketBridgeImpl.webSocket != webSocket) {
            Log.w(tag, "onMessage:: Closed old websocket, ignore")
            return
        }
        Log.w(tag, "onMessage, bytes received ${bytes.hex()}, this should NOT happen!")
    }

    /**
     * An open or opening socket is closed with expectReconnect set, and reopening is left to
     * onClosed through connectionState.shouldReopen. With no socket, it opens directly.
     */
    fun onProfileChange() {
        Log.d(tag, "onProfileChange")
        pingTimer.reset()
        if (connectionState.isOpenOrOpening()) {
            closeWebSocket("onProfileChange", true, true)
            return
        }

        pingTimer.reset()
        openWebSocket("onProfileChange")
    }

    /**
     * connectionState is reset before the login and open checks, so those checks see the reset
     * state.
     */
    fun onForeground() {
        connectionState.reset()
        if (!userAgent.isCurrentProfileActivated) {
            Log.d(tag, "User is NOT logged in, do nothing")
            return
        }

        if (connectionState.isOpenOrOpening()) {
            Log.d(tag, "WebSocket is open or opening, noop")
            return
        }

        Log.d(tag, "onForegrounding:: WebSocket is closed, reopen")
        pingTimer.reset()
        openWebSocket("onForeground")
    }

    /**
     * Closes without expecting a reconnect unless the callback asks to keep the socket alive;
     * onForeground opens it again.
     */
    fun onBackground() {
        if (callback.keepsAliveInBackground()) {
            Log.w(tag, "onBackground:: not closing WS on background!")
        } else {
            Log.d(tag, "onBackground:: closing WS on background!")
            // Close WS when going in background, it will be reopened when going foreground
            closeWebSocket("onBackground")
        }
    }

    /**
     * Initialized with the other properties during construction, so it exists before start()
     * registers it.
     */
    private val lifecycleListener: AppStateTracker.AppListener = object : AppStateTracker.AppListener {
        override fun onAppForeground(lifecycle: AppStateTracker) {
            this@WebsocketBridgeImpl.onForeground()
        }

        override fun onAppBackground(lifecycle: AppStateTracker) {
            Log.d(tag, "onBackground:: received")
            this@WebsocketBridgeImpl.onBackground()
        }
    }

    override fun connectionStats(): ConnectionStats {
        return connectionState.stats()
    }

    /**
     * Clears any running ping timer before a normal (forOpen = false) open attempt.
     */
    fun requestOpen(reason: String) {
        // reset any outstanding ping timer.
        pingTimer.reset()

        openWebSocket(reason, forOpen = false)
    }

    /**
     * Network callbacks arrive per network, so onAvailable and onLost can fire more than once.
     */
    inner class NetworkChangeCallback : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            if (networkAvailable) {
                return
            }
            networkAvailable = true
            // connectionState is reset before reopening, so retry state from the outage does not
            // block the new attempt.
            connectionState.reset()
            Log.w(tag, "Internet connection is available, websocket?")
            if (userAgent.isCurrentProfileActivated) {
                requestOpen("connectivity available & isCurrentProfileActivated")
            }
        }

        override fun onLost(network: Network) {
            Log.w(tag, "Internet connection is lost")
            networkAvailable = false
            closeWebSocket("Network lost")
        }
    }
}
