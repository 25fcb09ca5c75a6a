/*
 * Shows the SDK error screen and turns the error fragment's button callbacks into actions of the
 * base activity. startSdkErrorActivity builds the launch intent with the session key and any
 * extras. onCreate resolves an error status from that intent and the last stored error code. If it
 * finds an error, it hosts SdkErrorFragment and stores the new code; otherwise it finishes at
 * once. The last error code persists in preferences, so each screen can use the code left by the
 * one before.
 */
package com.netflix.mediaclient.ui.errors

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.util.ErrorStatusUtils
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.R
import kotlinx.coroutines.launch

/**
 * A solo thin layer that presents NfgSdk error screen.
 */
class SdkErrorActivity : SdkBaseActivity(), SdkErrorFragment.Listener {
    companion object {
        const val TAG = "SdkErrorActivity"

        /**
         * FLAG_ACTIVITY_NEW_TASK is set because Android requires it when the given context is not
         * an Activity.
         */
        fun startSdkErrorActivity(
            context: Context,
            extras: Bundle?,
            netflixActivitySessionKey: String,
        ) {
            val intent = Intent(context, SdkErrorActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            NetflixActivity.addNetflixActivitySessionKey(intent, netflixActivitySessionKey)

            // Null extras are skipped, so the intent then carries only the session key.
            if (extras != null) {
                intent.putExtras(extras)
            }

            context.startActivity(intent)
        }

        /**
         * Reads the code saved under "lastErrorCode"; when none has been saved, INTERNAL_ERROR's
         * value is returned.
         */
        fun getLastErrorCodeValue(context: Context): Int =
            PreferenceUtils.getIntPref(context, "lastErrorCode", StatusCode.INTERNAL_ERROR.value)

        /**
         * Writes under the same key getLastErrorCodeValue reads and returns putIntPref's result.
         */
        fun putLastErrorCodeValue(context: Context, statusCode: StatusCode): Boolean =
            PreferenceUtils.putIntPref(context, "lastErrorCode", statusCode.value)
    }

    override fun getNetflixActivityName(): NetflixActivityStateManager.NetflixActivityName
        = NetflixActivityStateManager.NetflixActivityName.SdkErrorActivity

    override fun getUiScreen(): AppView =
        AppView.errorDialog

    override fun getNetflixActivityResult(): NetflixActivityResult =
        NetflixActivityResult.EndUiFlow

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The stored last code is passed to ErrorStatusUtils.getErrorStatus together with the
        // launch intent.
        val error = ErrorStatusUtils.getErrorStatus(intent, getLastErrorCodeValue(this))
        if (error.isError()) {
            setContentView(R.layout.sdk_error_activity)
            // commitNow runs the transaction synchronously, so the fragment is attached before
            // onCreate goes on.
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.container,
                    SdkErrorFragment.newInstance(error),
                    "SdkErrorFragment"
                )
                .commitNow()
            // update the StatusCode
            putLastErrorCodeValue(this, error.statusCode)
        } else {
            // With no error the activity finishes without a layout, though the back callback below
            // is still registered.
            Log.w(TAG, "no error found.")
            finish()
        }

        // The callback is enabled from the start and bound to this activity's lifecycle.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // back moves the task to the background instead of closing the screen
                    moveTaskToBack(true)
                }
            })
    }

    override fun onFinish() {
        finish()
    }

    override fun onKillApp(reason: String) {
        killApp(reason)
    }

    override fun onFindMoreNetflixGames(reason: String) {
        openFindMoreNetflixGames(reason)
    }

    /**
     * Opens the store for this app's own package name.
     */
    override fun onGoPlayStoreAndRetry() {
        goPlayStore(packageName, "Update")
    }

    /**
     * Runs in lifecycleScope, so it is cancelled if the activity is destroyed. A null anywhere in
     * the chain (no platform, registry or UserAgent) gives a null status, and the activity still
     * finishes after logging it.
     */
    override fun onLogout() {
        lifecycleScope.launch {
            val status = NetflixPlatformProvider.netflixPlatformProperty
                ?.getServiceRegistry()
                ?.getService(UserAgent::class.java)
                ?.requestNgpAccessLogout(UserAgent.LogoutReason.NgpAccessDeniedLogout)

            Log.d(TAG, "Logout finished with $status")

            onFinish()
        }
    }

    /**
     * Retry reruns the base class auth check.
     */
    override fun onRetry() {
        doCheckAuth()
    }
}
