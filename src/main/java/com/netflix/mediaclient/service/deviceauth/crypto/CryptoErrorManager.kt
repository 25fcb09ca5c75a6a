/*
 * Maps crypto and DRM exceptions to Status values and logs errors to analytics, the app log and
 * the crash reporter. It also keeps one timestamp in preferences to tell whether a DRM error
 * repeats within the error window. isRecentDrmError reads and overwrites that shared timestamp,
 * and clearLastErrorTime deletes it.
 */
package com.netflix.mediaclient.service.deviceauth.crypto

import android.content.Context
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.cl.ClLogger
import com.netflix.games.performance.crashreporting.CrashReporterFactory
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.error.model.ErrorSource
import com.netflix.mediaclient.util.NetworkUtils
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.msl.client.error.KeyRequestFailedException
import com.netflix.msl.client.error.ProvideKeyResponseFailedException
import com.netflix.msl.client.error.RestoreKeyFailedException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

/**
 * CryptoErrorManager provides error analysis and logging functionality.
 */
class CryptoErrorManager(private val context: Context,
                         private val clLogger: ClLogger) :
        CryptoErrorHandler {

    /**
     * Checks the three MSL key failures by type first. Anything else is DRM_FAILURE, unless it is
     * a RuntimeException wrapping UnknownHostException while the network is down, which gives
     * NO_CONNECTIVITY.
     */
    override fun statusFor(throwable: Throwable): Status {
        return when(throwable) {
            is KeyRequestFailedException ->
                CommonStatus.DRM_FAILURE_MEDIADRM_GET_KEY_REQUEST
            is ProvideKeyResponseFailedException ->
                CommonStatus.DRM_FAILURE_MEDIADRM_PROVIDE_KEY_RESPONSE
            is RestoreKeyFailedException ->
                CommonStatus.DRM_FAILURE_MEDIADRM_KEYS_RESTORE_FAILED
            else ->
                if (throwable is RuntimeException &&
                        throwable.cause is UnknownHostException &&
                        !NetworkUtils.isNetworkConnected(context)) {
                        CommonStatus.NO_CONNECTIVITY
                    } else {
                        CommonStatus.DRM_FAILURE
                    }
        }
    }

    override fun logError(errorSource: ErrorSource,
                          statusCode: StatusCode,
                          throwable: Throwable?) {
        // Every call sends an ErrorOccurred event of type drm with the status code's name, numeric
        // value and the throwable's stack trace text, whether or not throwable is null.
        clLogger.logEvent(ErrorOccurred(
            null,
            ErrorType.drm,
            null,
            ErrorDetails(
                statusCode.name,
                statusCode.value.toString(),
                false,
                Log.getStackTraceString(throwable),
                null
            ),
            NetflixPlatformProvider.getGamePlaySessionId(),
            NetflixPlatformProvider.getGameSdkType(),
            null
        ))
        // Only a non-null throwable reaches the crash reporter as a handled exception; otherwise
        // just the status code is logged as a message.
        if (throwable != null) {
            Log.logException(TAG, statusCode.toString(), throwable)
            CrashReporterFactory.create().logHandledException(throwable)
        } else {
            Log.logMessage(TAG, statusCode.toString())
        }
    }

    companion object {
        private const val TAG = "nf_cryptoErrorManager"
        private const val KEY_DRM_LAST_ERROR_TIMESTAMP = "nf_drm_last_error_timestamp"

        fun errorWindowMillis() = ERROR_WINDOW_MILLIS

        /**
         * Only these three codes take part in the repeat-error window.
         */
        private fun isDrmError(statusCode: StatusCode) = when (statusCode) {
            StatusCode.DRM_FAILURE_MEDIADRM_GET_KEY_REQUEST,
            StatusCode.DRM_FAILURE_MEDIADRM_PROVIDE_KEY_RESPONSE,
            StatusCode.DRM_FAILURE_MEDIADRM_KEYS_RESTORE_FAILED -> {
                true
            }
            else -> {
                false
            }
        }

        // Stores the current time as the last error time and reports whether
        // the previous error happened within the error window.
        private fun hasRecentDrmError(context: Context?): Boolean {
            // Without a context nothing is read or stored, so the error is never recent.
            context ?: return false
            val now = com.netflix.games.internal.TimeProvider.currentTimeMillis()
            val lastErrorTime = PreferenceUtils.getLongPref(context, KEY_DRM_LAST_ERROR_TIMESTAMP, 0L)
            PreferenceUtils.putLongPref(context, KEY_DRM_LAST_ERROR_TIMESTAMP, now)
            // A stored 0 means no earlier error. Example: last error at 1,000,000 ms and now
            // 1,600,000 ms; 1,600,000 < 1,900,000, so it is recent.
            return lastErrorTime != 0L && now < lastErrorTime + errorWindowMillis()
        }

        /**
         * Non-DRM codes return false without touching the timestamp. DRM codes always overwrite
         * it, so a second call for the same error sees the first.
         */
        fun isRecentDrmError(
            context: Context?,
            statusCode: StatusCode
        ): Boolean {
            return if (!isDrmError(statusCode)) {
                false
            } else {
                hasRecentDrmError(context)
            }
        }

        @JvmStatic
        fun clearLastErrorTime(context: Context) {
            // The next lookup then gets the 0 default, so the following DRM error is not recent.
            PreferenceUtils.removePref(context, KEY_DRM_LAST_ERROR_TIMESTAMP)
        }

        private val ERROR_WINDOW_MILLIS = TimeUnit.MINUTES.toMillis(15)
    }
}
