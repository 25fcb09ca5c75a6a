package com.netflix.mediaclient.util

import android.content.Context

/** The device's connectivity, as a screen reads it on start and on each network change. */
data class NetworkStatus(val isConnected: Boolean) {
    companion object {
        fun of(context: Context): NetworkStatus = NetworkStatus(NetworkUtils.isNetworkConnected(context))
    }
}
