/*
 * Keeps a websocket alive by sending a fixed text message whenever no message has arrived for a
 * while, and calls onTimeout when the silence lasts too long. A coroutine launched by restart
 * wakes every checkDelayMs and compares the time since lastPingAt against the ping interval and
 * the timeout. onMessageReceived pushes lastPingAt forward, and setSocket supplies the socket that
 * pings go to. The socket must be set before the first interval passes; otherwise the ping is only
 * logged as an error.
 */
package com.netflix.mediaclient.service.websocket

import com.netflix.games.internal.Clock
import com.netflix.mediaclient.Log
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.WebSocket

class PingMonitor(
    private val pingIntervalMs: Long = 30_000L,          // ping interval
    private val checkDelayMs: Long = pingIntervalMs / 3,  // how often the connection is checked
    private val timeoutMs: Long = 300_000L,               // no-ping threshold to consider socket dead
    val connectDelayMs: Long = 5_000,                  // delay before connecting
    private val onTimeout: () -> Unit,                    // callback when ping timed out
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default)
) {
    private val tag = "nf_websocket_ping"
    private val pingMessage = "ECHO ping"

    private var socket: WebSocket? = null
    private var lastPingAt: Long = 0L
    private var monitorJob: Job? = null
    private val isRunning = AtomicBoolean(false)


    /** How long the monitor lets pass between pings. */
    fun intervalMs(): Long = pingIntervalMs

    /** The bridge's names: a reset restarts monitoring, any message counts as a ping's answer. */
    fun reset() = restart()

    fun onMessageReceived() = resetPingTime()

    fun setSocket(webSocket: WebSocket?) {
        socket = webSocket
    }

    fun resetPingTime() {

        lastPingAt = Clock.currentTimeMillis()

    }
    fun restart() {
        monitorJob?.cancel()
        monitorJob = null
        isRunning.set(false)

        Log.debug(tag, "Ping monitoring stopped")

        if (isRunning.compareAndSet(false, true)) {
            Log.debug(tag, "Starting ping monitoring system...")
            lastPingAt = Clock.currentTimeMillis()

            // With the defaults, checks run every 10,000 ms (30,000 / 3). Once 30,000 ms pass
            // since the last message, a ping goes out on each check until a message arrives, and
            // after more than 300,000 ms onTimeout runs.
            monitorJob = scope.launch {
                while (isActive) {
                    val now = Clock.now()
                    val lastInterval = now - lastPingAt

                    if (lastInterval > timeoutMs) {
                        Log.debug(tag, "Ping timed out, reopening WebSocket")
                        onTimeout()
                        // Restarting the count from now means onTimeout fires again only after
                        // another full timeout without a message. The ping below still goes out on
                        // this pass, because lastInterval was computed before this reset.
                        lastPingAt = now
                    }

                    if (lastInterval >= pingIntervalMs) {
                        sendPing()
                    }

                    delay(checkDelayMs)
                }
            }
        } else {
            Log.debug(tag, "Ping monitoring already running, skipping start")
        }
    }

    private fun sendPing() {
        if (socket == null) {
            Log.error(tag, "Websocket not opened, unable to send ping!")
        } else {
            Log.debug(tag, "Sending ping")
            socket?.send(pingMessage)
        }
    }
}
