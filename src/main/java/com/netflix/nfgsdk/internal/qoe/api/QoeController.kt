/*
 * Keeps one process-wide QoE controller in the companion Holder, and `controller` returns null
 * until it is built. `initialize` gets the QoE configuration from the platform's SdkConfigAgent.
 * When both the agent and the configuration are present, it posts construction of a QoeClManager
 * to the main looper. Callers reach the navigation session and data collector through the
 * controller, and both may be null.
 */
package com.netflix.nfgsdk.internal.qoe.api

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.nfgsdk.internal.qoe.api.collector.DataCollector
import com.netflix.nfgsdk.internal.qoe.api.navigation.NavigationSession
import com.netflix.nfgsdk.internal.qoe.impl.QoeClManager

interface QoeController {

    val navigationSession: NavigationSession?
    val dataCollector: DataCollector?

    /** [navigationSession] under the name the screens call it by. */
    val navigationTracker: NavigationSession?
        get() = navigationSession

    companion object Holder {
        val controller: QoeController?
            get() = instance

        fun initialize(context: Context, platform: NetflixPlatform) {
            // The null check runs on the caller's thread, but `instance` is assigned later on the
            // main thread.
            if (instance == null) {
                platform
                    .agents()
                    .getAgent(SdkConfigAgent::class.java)
                    ?.getQoeConfiguration()
                    ?.also { metrics ->
                        Handler(Looper.getMainLooper()).post {
                            // `controller` stays null until this posted task has run.
                            create(context, platform, metrics)
                        }
                    }
            }
        }

        private fun create(
            context: Context,
            platform: NetflixPlatform,
            metrics: QoeClConfiguration,
        ) {
            instance = QoeClManager(context, platform, metrics)
        }

        /**
         * Written only by `create`.
         */
        private var instance: com.netflix.nfgsdk.internal.qoe.api.QoeController? = null
    }

}
