package com.netflix.mediaclient.service.websocket

/** The push WebSocket as its other users (NRTS) see it: its state, its messages, sending on it. */
interface WebSocketClient {
    enum class ConnectionState { OPEN, CLOSED }

    typealias State = ConnectionState

    /** The socket was opened and its auth message accepted. */
    class OpenEvent(val stats: WebsocketConnection.ConnectionStats) {
        override fun toString(): String = "OpenEvent($stats)"
    }

    fun getConnectionState(): ConnectionState

    fun state(): State = getConnectionState()

    fun addListener(listener: WebSocketListener)

    fun send(message: String): Boolean
}

/** Hears the push WebSocket's opening, closing and the messages that are not the socket's own. */
interface WebSocketListener {
    /** True when this listener handled [message]. */
    fun onMessage(message: String): Boolean

    fun onOpen(event: WebSocketClient.OpenEvent)

    fun onClose()

    /** Whether this listener needs the socket kept open while the app is in the background. */
    fun keepOpenOnBackgrounding(): Boolean
}

/** A listener as the proxy's dispatcher keeps it. */
typealias WebSocketEventListener = WebSocketListener

/** The platform's WebSocket agent, under the name NRTS looks it up by. */
typealias WebSocketAgent = WebsocketAgent
