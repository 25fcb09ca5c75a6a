/*
 * The WebSocket NRTS relies on: whether it is open, listener registration, and sending text
 * messages.
 */
package com.netflix.mediaclient.service.nrts.impl

import com.netflix.mediaclient.service.websocket.WebSocketListener

/** The WebSocket NRTS talks over. */
interface NrtsSession {
    fun isOpen(): Boolean

    fun addListener(listener: WebSocketListener)

    fun send(message: String): Boolean
}
