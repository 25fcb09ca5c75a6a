/*
 * Runs one reCAPTCHA "login" check for an activity and hands the caller at most one response.
 * execute checks the activity, Play services and platform, then fetches the login configuration.
 * It then arms a main-thread timeout and chains the Recaptcha client's init and execute tasks.
 * Each path ends in onExecuteSuccess or sendError. Both cancel the timeout, clear pendingCallback
 * and post the response on the main looper. The handler observes the activity lifecycle so that a
 * handle obtained by init is closed on destroy.
 */
package com.netflix.mediaclient.ui.auth

import android.app.Activity
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.core.content.pm.PackageInfoCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.recaptcha.Recaptcha
import com.google.android.gms.recaptcha.RecaptchaAction
import com.google.android.gms.recaptcha.RecaptchaHandle
import com.google.android.gms.recaptcha.RecaptchaResultData
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.internal.TimeProvider
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import android.os.Handler
import android.os.Looper
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery

class RecaptchaRequestHandler(
    val activity: ComponentActivity,
    var caller: RecaptchaManager.RecaptchaResponseCallback
) : LifecycleObserver {

    /**
     * Holds the caller until the first response is sent, then is set to null. A later completion,
     * such as execute failing after the timeout already fired, posts with a null callback and
     * delivers nothing.
     */
    private var pendingCallback: RecaptchaManager.RecaptchaResponseCallback? = caller

    init {
        // Registering here lets onDestroy close the recaptcha handle when the activity goes away.
        activity.lifecycle.addObserver(this)
    }

    private var recaptchaHandle: RecaptchaHandle? = null
    private var timeoutRunnable: TimeoutRunnable? = null
    /**
     * Fires only if neither execute result cancels it first, and reports the timeout status with
     * the armed timeout as the duration.
     */
    private inner class TimeoutRunnable(val timeout: Int) : Runnable {
        override fun run() {
            sendError(NetflixStatus(StatusCode.NGP_GPS_TIME_OUT), timeout)
        }
    }

    fun execute() {

        // The returned StatusCode is used directly as the error when it is not OK, so the caller
        // sees the specific ineligibility reason.
        val recaptchaEligibility = canDoRecaptcha(activity)
        Log.d(TAG, "canDoRecaptcha result=$recaptchaEligibility")
        if (recaptchaEligibility.isError()) {
            sendError(NetflixStatus(recaptchaEligibility), -1)
            return
        }

        val netflixPlatform = NetflixPlatformProvider.netflixPlatform
        // A null platform or a non-success status both count as not ready.
        if (netflixPlatform?.status()?.isSuccess() != true) {
            Log.w(TAG, "platform not ready ")
            sendError(NetflixStatus(StatusCode.NGP_PLATFORM_NOT_CREATED), -1)
            return
        }
        val userAgent = NetflixPlatformProvider.netflixPlatformProperty?.getAgentRepository()?.getAgent(UserAgent::class.java)
        if (userAgent == null) {
            sendError(NetflixStatus(StatusCode.NGP_PLATFORM_NOT_CREATED), -1)
            return
        }

        userAgent.getNgpLoginConfiguration("", object : UserAgent.NgpLoginConfigCallback {

            override fun onLoginConfigSuccess(response: NgpLoginConfigurationQuery.Data) {
                // The configuration arrives asynchronously, so the activity may have finished
                // meanwhile; the Recaptcha client needs a live activity.
                if (activity.isFinishing || activity.isDestroyed) {
                    sendError(NetflixStatus(StatusCode.NGP_ACTIVITY_FINISHED), -1)
                    return
                }

                // Taken before init, so the reported duration spans both init and execute.
                val startTimeMillis: Long = TimeProvider.clock.now()
                // Clamp the configured timeout to 1000..3000 ms, defaulting to 3000
                val timeoutMillis = response.ngpLoginConfiguration?.recaptchaConfiguration?.timeoutMs?.toInt()?.let {
                    // For example 500 becomes 1000, 2500 stays 2500, 5000 becomes 3000, and a
                    // missing value gives 3000.
                    when {
                        it < 1000 -> 1000
                        it > 3000 -> 3000
                        else -> it
                    }
                } ?: 3000

                val siteKey = response.ngpLoginConfiguration?.recaptchaConfiguration?.siteKey
                if(siteKey == null){
                    sendError(NetflixStatus(StatusCode.NGP_NO_SITE_KEY), -1)
                    return
                }

                // Armed only after every early-exit check, so those error paths never leave a
                // pending runnable behind.
                timeoutRunnable = TimeoutRunnable(timeoutMillis)
                mainHandler.postDelayed(timeoutRunnable!!, timeoutMillis.toLong())

                Log.d(TAG, "calling init $siteKey")
                Recaptcha.getClient(activity)
                    .init(siteKey)
                    .addOnSuccessListener {
                        onInitSuccess(startTimeMillis, it)
                    }
                    .addOnFailureListener { e -> onInitFailure(e) }
            }

            override fun onLoginConfigFail(res: Status) {
                // The configuration failure status is passed through unchanged, with the default
                // duration of -1.
                sendError(res)
            }
        })
    }


    private fun onInitSuccess(startTimeMillis: Long, handle: RecaptchaHandle) {
        // Kept so onDestroy can close it; it stays null if init never succeeds.
        recaptchaHandle = handle
        Log.d(TAG, "init onSuccess")
        Recaptcha.getClient(activity)
            .execute(handle, RecaptchaAction("login"))
            .addOnSuccessListener { recaptchaResultData ->
                onExecuteSuccess(startTimeMillis, recaptchaResultData)
            }.addOnFailureListener { e ->
                onExecuteFailure(startTimeMillis, e)
            }
    }

    private fun onExecuteSuccess(startTimeMillis: Long, recaptchaResultData: RecaptchaResultData) {

        Log.d(TAG, "execute onSuccess")
        // Stops the timeout so it cannot report an error after a token is delivered.
        timeoutRunnable?.let {
            mainHandler.removeCallbacks(it)
        }
        // For example, a start at 10000 ms and a success at 11800 ms give 1800.
        val durationMs = TimeProvider.clock.now() - startTimeMillis
        // A success carries the token, no error code and an OK status.
        val response = RecaptchaManager.RecaptchaResponse(recaptchaResultData.tokenResult, null, durationMs.toInt(), com.netflix.mediaclient.android.app.CommonStatus.OK)
        Log.d(TAG, "sendSuccess $pendingCallback $response")
        // Copying then clearing before posting means a racing sendError finds no callback to
        // invoke.
        val callback = pendingCallback
        pendingCallback = null
        mainHandler.post {
            callback?.onRecaptchaResponse(response)
        }
    }

    private fun onExecuteFailure(startTimeMillis: Long, e: Exception) {
        Log.e(TAG, e, "execute onFailure")
        val durationMs = TimeProvider.clock.now() - startTimeMillis
        // Unlike init failure, an execute failure reports the measured time since the
        // configuration arrived.
        sendError(NetflixStatus(StatusCode.NGP_GPS_EXECUTE_ERROR), durationMs.toInt())

    }

    private fun onInitFailure(e: Exception) {
        Log.e(TAG, e, "init onFailure")
        sendError(NetflixStatus(StatusCode.NGP_GPS_INIT_ERROR), -1)
    }

    /**
     * A duration of -1 marks paths where no time was measured. The error code string is the
     * numeric value of the status code. The ErrorOccurred event is logged on every call, even when
     * the callback was already consumed and the response is dropped.
     */
    fun sendError(error: Status, duration: Int = -1) {
        timeoutRunnable?.let {
            mainHandler.removeCallbacks(it)
        }
        val response = RecaptchaManager.RecaptchaResponse(
            null,
            error.getStatusCode().getValue().toString(),
            duration,
            error
        )
        Log.d(TAG, "sendError $pendingCallback $response")
        Logger.logEvent(ErrorOccurred(
            null,
        ErrorType.identity,
            null,
            ErrorDetails(
                error.getStatusCode().name,
                error.getStatusCode().getValue().toString(),
                null,
                null,
                null,
            ),
            NetflixPlatformProvider.getGamePlaySessionId(),
            NetflixPlatformProvider.getGameSdkType(),
            null
        ))

        val callback = pendingCallback
        pendingCallback = null
        mainHandler.post {
            callback?.onRecaptchaResponse(response)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        Log.d(TAG, "close $recaptchaHandle")
        // Nothing to close if init never produced a handle.
        recaptchaHandle ?: return
        Recaptcha.getClient(activity).close(recaptchaHandle!!)
    }

    companion object {

        /**
         * Compared against the Play services package's long version code; anything lower yields
         * NGP_GPS_OLD_VERSION.
         */
        const val MIN_RECAPTCHA_V3_VERSION = 20200525
        private const val TAG = "nf_recaptcha"
        /**
         * Shared by all instances, so timeouts and every callback run on the main thread.
         */
        private val mainHandler = Handler(Looper.getMainLooper())

        /**
         * Checks the activity state first, then the Play services package version, then
         * GoogleApiAvailability. It returns OK only when all three pass.
         */
        fun canDoRecaptcha(activity: Activity): StatusCode {
            if (activity.isFinishing || activity.isDestroyed) {
                return StatusCode.NGP_ACTIVITY_FINISHED
            }
            try {
                // A missing package normally throws NameNotFoundException; both that and a null
                // result map to NGP_GPS_NOT_INSTALLED.
                val info = activity.packageManager?.getPackageInfo("com.google.android.gms", 0)
                if (info != null) {
                    Log.d(TAG, "GPS packageInfo found=${PackageInfoCompat.getLongVersionCode(info)} needed=$MIN_RECAPTCHA_V3_VERSION")
                    if (PackageInfoCompat.getLongVersionCode(info) < MIN_RECAPTCHA_V3_VERSION) {
                        return StatusCode.NGP_GPS_OLD_VERSION
                    }
                } else {
                    return StatusCode.NGP_GPS_NOT_INSTALLED
                }
            } catch (e: PackageManager.NameNotFoundException) {
                return StatusCode.NGP_GPS_NOT_INSTALLED
            }

            val result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity)
            // Every result other than SUCCESS or SERVICE_UPDATING collapses into
            // NGP_GPS_INELIGIBLE_OTHER.
            return when (result) {
                ConnectionResult.SUCCESS -> StatusCode.OK
                ConnectionResult.SERVICE_UPDATING -> StatusCode.NGP_GPS_UPDATING
                else -> StatusCode.NGP_GPS_INELIGIBLE_OTHER
            }
        }
    }
}
