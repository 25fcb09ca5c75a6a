package com.netflix.mediaclient.service.websocket

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * Agent that manages the websocket connection.
 *
 * The connection is started once the platform reports that it has initialized.
 */
class WebsocketAgent(parentContext: PlatformClientContext, childNames: List<String>, logger: ClLogger) :
    BaseAgent(parentContext, childNames, logger) {

    companion object {
    }

    /** Nothing to set up before the start: the proxy creates the connection (and its bridge) when it connects. */
    private fun setupConnection() = Unit

    private fun startConnection() = connect()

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
