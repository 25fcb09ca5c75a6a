package com.netflix.mediaclient.service.websocket

import com.netflix.games.internal.Clock

/**
 * A websocket connection whose status can be queried and observed.
 */
interface WebSocketConnection {
    /**
     * Represents the current connection status of the websocket.
     */
    enum class ConnectionStatus {
        /** Socket is being closed */
        CLOSING,
        /** Socket is closed */
        CLOSED,
        /** Socket is being opened */
        OPENING,
        /** Socket is open and operational */
        OPEN,
        /** Socket failed */
        FAILED
    }

    /**
     * Tracks the connection status, open timing and retry count of the websocket.
     */
    data class Status(
        private var _connectionStatus: ConnectionStatus = ConnectionStatus.CLOSED,
        private val maxRetryCount: Int = 4
    ) {

        /**
         * Starts true; markClosing sets it to its wait argument, and resetRetries sets it back to
         * true.
         */
        private var ready = true
        private var forced = false
        private var startedAt: Long = Clock.now()
        private var openedAt: Long = 0
        private var closeCount: Int = 0

        private var retries = 0

        val connectionStatus: ConnectionStatus
            get() = _connectionStatus

        fun isForced(): Boolean {
            return forced
        }

        /**
         * Both stamps come from Clock.now(). For example, startedAt 1000 and openedAt 1250 give
         * 250. After markClosing zeroes both, this is 0. Before markOpened it is negative, because
         * openedAt is still 0.
         */
        fun elapsed(): Long {
            return openedAt - startedAt
        }

        fun isReady(): Boolean {
            return ready
        }

        /**
         * OPENING counts as open here. FAILED counts as neither open nor closed.
         */
        fun isOpen(): Boolean {
            return _connectionStatus == ConnectionStatus.OPEN || _connectionStatus == ConnectionStatus.OPENING
        }

        fun isClosed(): Boolean {
            return _connectionStatus == ConnectionStatus.CLOSED || _connectionStatus == ConnectionStatus.CLOSING
        }

        fun markOpening(force: Boolean) {
            _connectionStatus = ConnectionStatus.OPENING
            startedAt = Clock.now()
            forced = force
        }

        fun markOpened() {
            _connectionStatus = ConnectionStatus.OPEN
            openedAt = Clock.now()
            forced = false
        }

        /**
         * Clears retries and both timestamps, so elapsed() reads 0 until the next open.
         */
        fun markClosing(force: Boolean, wait: Boolean) {
            _connectionStatus = ConnectionStatus.CLOSING
            forced = force
            ready = wait
            retries = 0
            openedAt = (0)
            startedAt = (0)
        }

        /**
         * Every call bumps closeCount, even when the status is already CLOSED, and nothing resets
         * it.
         */
        fun markClosed() {
            _connectionStatus = ConnectionStatus.CLOSED
            closeCount++
        }

        fun markFailed() {
            _connectionStatus = ConnectionStatus.FAILED
        }

        // Sets the status to open without touching the timestamps
        fun setOpen() {
            _connectionStatus = ConnectionStatus.OPEN
        }

        fun resetRetries() {
            retries = 0
            ready = true
        }

        fun incrementRetries() {
            retries++
        }

        /**
         * With the default limit of 4, this becomes true after the fourth incrementRetries.
         */
        fun isRetryLimitReached(): Boolean {
            return retries >= maxRetryCount
        }
    }

    fun send(message: String) : Boolean

    fun getConnectionStatus(): ConnectionStatus

    fun addObserver(observer: ConnectionStatusObserver)

    /** Open once the socket is open and its auth message accepted. */
    fun getConnectionState(): WebSocketClient.ConnectionState

    fun close()

}
