package com.netflix.games.connectivity

/**
 * Whether the SDK can reach the network now.
 */
interface ConnectivityService : NetworkChecks {
    fun isNetworkAvailable(): Boolean
}
