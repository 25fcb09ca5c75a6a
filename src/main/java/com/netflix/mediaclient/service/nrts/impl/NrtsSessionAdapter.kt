/*
 * Bridges NRTS session calls to the app's WebSocket agent, which is fetched from the NRTS agent's
 * repository on first use. Open state, listener registration and sending all go through that one
 * client.
 */
package com.netflix.mediaclient.service.nrts.impl

import com.netflix.mediaclient.service.websocket.WebSocketAgent
import com.netflix.mediaclient.service.websocket.WebSocketClient
import com.netflix.mediaclient.service.websocket.WebSocketListener

internal class NrtsSessionAdapter(
    private val nrtsAgent: NrtsAgent
) : NrtsSession {

    /* the WebSocket agent is looked up on first use */
    private val agent: WebSocketClient by lazy {
        (nrtsAgent.agentRepository.getAgent(WebSocketAgent::class.java)
            ?: throw IllegalArgumentException("Required value was null.")) as WebSocketAgent
    }

    override fun isOpen(): Boolean =
        agent.state() == WebSocketClient.State.OPEN

    override fun addListener(listener: WebSocketListener) {
        agent.addListener(listener)
    }

    /**
     * Returns true once the text is handed to the client. Any result of the client's own send is
     * not passed on.
     */
    override fun send(message: String): Boolean =
        agent?.let { it.send(message); true } ?: false
}
