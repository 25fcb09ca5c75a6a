/*
 * Base activity for SDK screens that follows network changes, user logout and access checks, and
 * can send the user to a store or end the process. In onCreate, connectivity callbacks pass
 * through a short start-up filter and then a debounce before onNetworkChange runs. A logout
 * finishes the activity. The activity also stores itself in a shared VisibilityCounterViewModel,
 * so an access check launched in that model's scope finishes whichever instance is current when
 * the check passes. onDestroy undoes the callback and listener registrations and clears that
 * shared reference.
 */
package com.netflix.mediaclient.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.netflix.games.NetflixGames
import com.netflix.games.internal.TimeProvider
import com.netflix.games.player.access.AccessApiImpl
import com.netflix.games.player.access.AccessStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.SimpleUserStatusListener
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.Handlers
import com.netflix.mediaclient.util.NetworkUtils
import com.netflix.mediaclient.util.ProcessUtils
import com.netflix.mediaclient.util.StoreUtils
import com.netflix.mediaclient.util.SystemBarColors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class SdkBaseActivity : NetflixActivity() {
    /**
     * Retrieved through ViewModelProvider, so it outlives a single instance across configuration
     * changes, and its activity field points at the live instance.
     */
    private lateinit var visibilityCounterViewModel: VisibilityCounterViewModel
    private lateinit var networkCallback: ConnectivityManager.NetworkCallback

    /**
     * Registered in onCreate and removed in onDestroy, so a logout can only finish an instance
     * that is still alive.
     */
    private val userStatusListener = object : SimpleUserStatusListener() {
        override fun onLogout(logoutReason: UserAgent.LogoutReason?) {
            finish()
        }
    }

    private val userAgent: UserAgent? by lazy {
        Companion.getUserAgent()
    }

    /**
     * Each instance keeps one Runnable, so removeCallbacks in handleNetworkChanged can find and
     * cancel the pending copy.
     */
    private val checkNetworkRunnable = Runnable { checkNetworkChange(this@SdkBaseActivity) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        visibilityCounterViewModel = ViewModelProvider(this).get(
            VisibilityCounterViewModel::class.java)
        visibilityCounterViewModel.activity = this

        val connectivityManager = getSystemService(ConnectivityManager::class.java) as ConnectivityManager

        val activeNetwork = connectivityManager.activeNetwork
        // The time and the connected flag are captured once, so the 2s window in both callbacks is
        // measured from registration.
        val stateChangeTime = TimeProvider.now()
        val connected = activeNetwork != null
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // Ignore callbacks right after registration that only repeat the initial state
                if (TimeProvider.currentTimeMillis() - stateChangeTime < 2000 && connected) {
                    Log.d(TAG, "Suppressing onAvailable call within 2s window as connection state matches")
                    return
                }
                handleNetworkChanged(this@SdkBaseActivity)
            }

            override fun onLost(network: Network) {
                // This is the mirror case: a loss reported within 2s is ignored only when there
                // was no active network at start-up.
                if (TimeProvider.currentTimeMillis() - stateChangeTime < 2000 && !connected) {
                    Log.d(TAG, "Suppressing onLost call within 2s window as connection state matches")
                    return
                }
                handleNetworkChanged(this@SdkBaseActivity)
            }
        }
        // Only networks with internet capability on Wi-Fi or cellular transport trigger these
        // callbacks.
        val networkRequest: NetworkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR).build()
        connectivityManager.registerNetworkCallback(networkRequest, networkCallback)

        // The value is used as the scrim colour of a dark navigation bar, while the status bar is
        // fully transparent.
        val isDarkMode = SystemBarColors.navigationBarColor()
        enableEdgeToEdge(statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.dark(isDarkMode))

        userAgent?.addListener(userStatusListener)
    }

    /**
     * Runs on the main thread, only after the debounce and only when
     * NetworkUtils.shouldSkipNetworkChange returns false; subclasses override it to react.
     */
    open fun onNetworkChange() {

    }

    override fun onDestroy() {
        val connectivityManager = getSystemService(ConnectivityManager::class.java) as ConnectivityManager
        connectivityManager.unregisterNetworkCallback(networkCallback)
        userAgent?.removeListener(userStatusListener)
        // The reference is cleared only if it still points here, so a newer instance that stored
        // itself is kept.
        if (visibilityCounterViewModel.activity === this) visibilityCounterViewModel.activity = null
        super.onDestroy()
    }

    protected fun doCheckAuth() {
        // This cast assumes the accessApi from NetflixGames is an AccessApiImpl; any other type
        // throws ClassCastException.
        val api = NetflixGames.getInstance().accessApi as AccessApiImpl
        // The scope belongs to the view model rather than this instance, so the check survives
        // recreation of the activity.
        val coroutineScope = visibilityCounterViewModel.viewModelScope
        coroutineScope.launch(Dispatchers.IO) {
            val result = api.accessChecker().checkAccess()
            if (result.status() == AccessStatus.PLAYER_ACCESS_OK) {
                // finish() must run on the main thread, on the activity shown by then.
                withContext(Dispatchers.Main) {
                    // If no activity is stored by then, the safe call does nothing; if access is
                    // not OK, nothing is finished.
                    visibilityCounterViewModel.activity?.finish()
                }
            }
        }
    }

    protected fun goPlayStoreAndCheckAuth(reason: String) {
        goPlayStore(packageName, reason)
        // The check starts right after the store is opened, so the screen closes once access
        // becomes OK.
        doCheckAuth()
    }

    protected fun openFindMoreNetflixGames(reason: String) {
        val emGamesIntent = StoreUtils.canOpenNetflixGames(this)
        if (emGamesIntent) {
            startActivity(StoreUtils.netflixGamesIntent())
        } else {
            // When the games intent cannot be handled, the user is sent to the store page of that
            // package instead.
            goPlayStore("com.netflix.mediaclient", reason)
        }
    }

    fun goPlayStore(packageName: String, reason: String) {
        val intent = StoreUtils.playStoreIntent(this, packageName)
        if (intent != null) {
            // NEW_TASK starts the store in its own task, apart from this activity's stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                startActivity(intent)
            } catch (error: ActivityNotFoundException) {
                Log.i(TAG, "Failed to start store Activity! $error ")
            }
        } else {
            Log.i(TAG, "PlayStore not available, don't allow expired app.")
            // With no store intent there is no way to update, so the process is ended.
            killApp(reason)
        }
    }

    fun killApp(reason: String) {
        Log.i(TAG, "killApp: $reason")
        finish()
        readyToKill()
    }

    private fun readyToKill() {
        // The 200ms delay lets finish() go through before killAppNow ends the process through
        // ProcessUtils.
        Handlers.main.postDelayed({ killAppNow(this) }, 200)
    }

    companion object {
        const val TAG = "SdkBaseActivity"
        private fun getUserAgent(): UserAgent? {
            // Returns null when no platform property or no UserAgent service is present; then no
            // logout listener is attached.
            return NetflixPlatformProvider.netflixPlatformProperty?.getServiceRegistry()
                ?.getService(UserAgent::class.java)
        }

        private fun checkNetworkChange(activity: SdkBaseActivity) {
            if (!NetworkUtils.shouldSkipNetworkChange(activity)) {
                activity.onNetworkChange()
            }
        }

        private fun killAppNow(activity: SdkBaseActivity) {
            Log.i(TAG, "killing App now.")
            val app = activity.application
            ProcessUtils.killProcess(app)
        }

        // Debounces network callbacks: the check runs 1s after the last change
        private fun handleNetworkChanged(activity: SdkBaseActivity) {
            // Example: changes at 0ms and 400ms remove the first pending check, so a single check
            // runs at 1400ms.
            Handlers.main.removeCallbacks(activity.checkNetworkRunnable)
            Handlers.main.postDelayed(activity.checkNetworkRunnable, 1000)
        }
    }
}
