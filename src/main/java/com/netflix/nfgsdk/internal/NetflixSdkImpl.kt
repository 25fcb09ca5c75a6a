/*
 * Sets up process-wide reporting when start is called: crash reporting first, then an error logger
 * registered with Logger, then the QoE logger. All three get the application context rather than
 * the given context, and construction itself does no work.
 */
package com.netflix.nfgsdk.internal

import android.content.Context
import com.netflix.games.performance.crashreporting.CrashReporting
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.logging.Logger
import com.netflix.mediaclient.service.logging.error.ErrorLogger
import com.netflix.mediaclient.service.logging.error.ErrorLoggerImpl
import com.netflix.mediaclient.util.Globals
import com.netflix.nfgsdk.internal.qoe.api.QoeLogger

open class NetflixSdkImpl(
    private val context: Context,
    private val platform: NetflixPlatform,
) {
    companion object

    /** Initializes crash reporting, error logging and QoE logging. */
    fun start() {
        platform.ensureActiveAgent()
        val currentUserProfileId = platform.currentUserProfileId
        // requireNotNull throws IllegalArgumentException when no SdkConfigAgent is registered,
        // which stops start before error and QoE logging are set up.
        CrashReporting.getInstance().init(
            context.applicationContext,
            currentUserProfileId,
            platform.agentRegistry.appState,
            requireNotNull(platform.agentRegistry.getAgent(SdkConfigAgent::class.java)) as SdkConfigAgent
        )
        Log.w("nf_nfgSdk", "ngp_user_ver=1.10.1+62.5a65edf5")
        Log.d("nf_nfgSdk", "Log statement for GLE")

        val errorLogger: ErrorLogger = ErrorLoggerImpl(context.applicationContext, platform.agentRegistry.appState)
        Logger.register(Globals.get(), errorLogger)
        // Initialize QoE logger.
        QoeLogger.init(
            context.applicationContext,
            platform
        )
        // This message is logged as the last step of start, not at construction.
        Log.d("nf_nfgSdk", "NetflixSdkImpl constructor done")
    }
}
