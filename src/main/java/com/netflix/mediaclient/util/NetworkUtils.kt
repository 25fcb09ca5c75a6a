package com.netflix.mediaclient.util

import com.netflix.mediaclient.Log

object NetworkUtils {

    @JvmStatic
    fun hasInternetAndValidated(context: android.content.Context): Boolean {
        // No capabilities (no active network, no service, or a denied lookup) counts as offline.
        val capabilities = getCapabilities(context) ?: return false
        // VALIDATED means the system confirmed reachability, not only that the network claims
        // internet access.
        return capabilities.hasCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
               capabilities.hasCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }

    /** Connected means the given network is up and can pass data; no network counts as offline. */
    @JvmStatic
    fun isNetworkConnected(networkInfo: android.net.NetworkInfo?): Boolean = networkInfo?.isConnected == true

    /** Whether the device's active network is connected; no active network counts as offline. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isNetworkConnected(context: android.content.Context): Boolean {
        val connectivityManager = context.applicationContext.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as? android.net.ConnectivityManager
        return isNetworkConnected(connectivityManager?.activeNetworkInfo)
    }

    @JvmStatic
    fun getCapabilities(context: android.content.Context): android.net.NetworkCapabilities? {
        // Without network-state permission the lookup throws SecurityException. It is logged and
        // treated as no network.
        return try {
            val connectivityManager = context.applicationContext.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as? android.net.ConnectivityManager
                ?: return null
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return null
        } catch (e: SecurityException) {
            Log.logThrowable("nf_net", "ConnectivityManager.getNetworkCapabilities failed", e)
            null
        }
    }

    /** A network change is not acted on by an activity that is finishing or already destroyed. */
    @JvmStatic
    fun shouldSkipNetworkChange(activity: android.app.Activity): Boolean =
        activity.isFinishing || activity.isDestroyed
}
