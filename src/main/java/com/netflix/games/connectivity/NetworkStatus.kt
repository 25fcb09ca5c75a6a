/*
 * Answers network questions by querying the system ConnectivityManager through the application
 * context. Instance methods delegate to companion functions that take a Context, so the same
 * checks also work without an instance. Each check reads the active network on every call and
 * gives false when the manager or its capabilities are unavailable. isNetworkAvailable counts only
 * validated internet as available.
 */
package com.netflix.games.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.netflix.mediaclient.Log

class NetworkStatus(context: Context) : ConnectivityService {
    private val appContext = context.applicationContext

    override fun hasInternetAndValidated(): Boolean = hasInternetAndValidated(appContext)

    override fun isMeteredAndRestricted(): Boolean = isMeteredAndRestricted(appContext)

    override fun hasCellularTransport(): Boolean = hasCellularTransport(appContext)

    override fun isNetworkAvailable(): Boolean = hasInternetAndValidated()

    companion object {
        fun hasInternetAndValidated(context: Context): Boolean {
            val caps = activeCapabilities(context) ?: return false
            // VALIDATED means the system confirmed the internet access actually works, not just
            // that the network claims it.
            return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }

        // True only when the active network is metered and background data is restricted for this app.
        fun isMeteredAndRestricted(context: Context): Boolean {
            val cm = connectivityManager(context) ?: return false
            val metered = cm.isActiveNetworkMetered
            val restricted = cm.restrictBackgroundStatus == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED
            return metered && restricted
        }

        fun hasCellularTransport(context: Context): Boolean {
            val caps = activeCapabilities(context) ?: return false
            return caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
        }

        private fun activeCapabilities(context: Context): NetworkCapabilities? = try {
            val cm = connectivityManager(context) ?: return null
            cm.getNetworkCapabilities(cm.activeNetwork)
        } catch (e: SecurityException) {
            Log.logException(TAG, "ConnectivityManager.getNetworkCapabilities failed", e)
            null
        }

        // The safe cast yields null instead of throwing if the service is missing or of another
        // type.
        private fun connectivityManager(context: Context): ConnectivityManager? = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

        private const val TAG = "nf_ConnectivityService"
    }
}
