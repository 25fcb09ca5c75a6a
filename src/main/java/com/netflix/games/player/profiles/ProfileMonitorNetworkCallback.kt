/*
 * Asks the monitor's session to refresh each time the system reports that a network became
 * available.
 */
package com.netflix.games.player.profiles

import android.net.ConnectivityManager
import android.net.Network

class ProfileMonitorNetworkCallback(private val monitor: ProfileMonitor) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        monitor.session.refresh()
    }
}
