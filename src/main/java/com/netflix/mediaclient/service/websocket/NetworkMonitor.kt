/*
 * Asks the system ConnectivityManager to notify a caller-supplied NetworkCallback about networks
 * that offer internet access and that the system has validated. A registration failure is not
 * thrown back to the caller. It is logged and reported as a network-type error event instead, so
 * the caller cannot tell from the return whether listening started.
 */
package com.netflix.mediaclient.service.websocket

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider

/**
 * Registers a callback that is notified about network availability changes.
 */
class NetworkMonitor {
    private val tag = "nf_websocket_network"

    fun registerListener(context: Context, metrics: ConnectivityManager.NetworkCallback)  {
        Log.debug(tag, "Listening for network availability...")
        try {
            // The cast and the registration both sit inside the try, so a missing connectivity
            // service or a refused registration ends up in the catch below.
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkRequest = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                .build()

            connectivityManager.registerNetworkCallback(
                networkRequest, metrics
            )
        } catch (e: Throwable) {
            Log.error(tag,  e, "registerNetworkListener: failed")
            // The event carries the stack trace along with the current game play session id and
            // SDK type, and leaves the remaining slots null.
            Logger.logEvent(
                ErrorOccurred(
                    null,
                    ErrorType.network,
                    null,
                    ErrorDetails("registerNetworkListener: failed",
                        "registerNetworkListener: failed",
                        null,
                        Log.getStackTraceString(e),
                        null),
                    NetflixPlatformProvider.getGamePlaySessionId(),
                    NetflixPlatformProvider.getGameSdkType(),
                    null
                )
            )
        }
    }
}
