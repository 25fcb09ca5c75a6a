package com.netflix.games.network

import android.content.Context
import com.netflix.mediaclient.util.NetworkUtils

/** Whether the device has a network connection now. */
class ConnectivityChecker(private val context: Context) {
    fun isOnline(): Boolean = NetworkUtils.isNetworkConnected(context)
}
