/*
 * Decides which QoE features run by drawing one random threshold at construction and enabling each
 * feature whose configured sampling percentage is at least that threshold. Because all features
 * share one threshold, enabling a feature with a lower percentage means every feature with a
 * higher percentage is enabled too. Sampled navigation tracking becomes `navigationSession` and a
 * hub listener. Otherwise UiVisibilityManager supplies the hub's visibility events. Any chosen
 * performance samplers are grouped into one PerformanceListener on the hub.
 */
package com.netflix.nfgsdk.internal.qoe.impl

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.ui.UiVisibilityManager
import com.netflix.nfgsdk.internal.qoe.api.QoeController
import com.netflix.nfgsdk.internal.qoe.api.QoeClConfiguration
import com.netflix.nfgsdk.internal.qoe.api.collector.DataCollector
import com.netflix.nfgsdk.internal.qoe.api.navigation.NavigationSession
import kotlin.random.Random

class QoeClManager(
    context: Context,
    platform: NetflixPlatform,
    config: QoeClConfiguration,
) : QoeController {

    override var navigationSession: NavigationSession? = null
        private set
    override var dataCollector: DataCollector? = null
        private set

    /**
     * Shared by the navigation tracker and the performance listener, so both receive the same
     * lifecycle and visibility events.
     */
    private val lifecycleHub = QoeLifecycleDispatcher(context)

    init {
        // Random value in 1..100, compared against each feature's sampling percentage
        val threshold = Random.nextInt(100) + 1
        // With a threshold of 40, a 50 percent feature is enabled and a 30 percent one is not. A
        // percentage of 0 never enables a feature, and 100 always does.
        if (threshold.shouldSample(config.navigationLevelTrackingSamplePercentage())) {
            // The tracker gets the hub's visibility methods so it can report UI shown or hidden
            // itself. It is also registered as a listener to receive activity events.
            com.netflix.nfgsdk.internal.qoe.impl.navigation
                .NavigationTracker(
                    com.netflix.nfgsdk.internal.qoe.impl.navigation.DefaultNavigationReporter(),
                    lifecycleHub::onUiVisible,
                    lifecycleHub::onUiHidden,
                )
                .also { metrics ->
                    lifecycleHub.addListener(metrics)
                    navigationSession = metrics
                }
        } else {
            // Without a tracker, visibility changes from UiVisibilityManager are forwarded
            // instead, so hub listeners still get onUiVisible and onUiHidden.
            UiVisibilityManager.registerUiVisibilityChangeListener(object :
                UiVisibilityManager.UiVisibilityListener {
                override fun onNetflixUiVisibilityChange(isVisible: Boolean) {
                    if (isVisible) {
                        lifecycleHub.onUiVisible()
                    } else {
                        lifecycleHub.onUiHidden()
                    }
                }
            })
        }

        if (threshold.shouldSample(config.networkPerfTrackingSamplePercentage())) {
            // Left null when not sampled, so users of `dataCollector` must handle its absence.
            dataCollector = com.netflix.nfgsdk.internal.qoe.impl.collector.DefaultDataCollector()
        }

        // Memory tracking may contribute several samplers through addAll, while each other feature
        // adds one.
        buildList {
            if (threshold.shouldSample(config.fpsPerfTrackingSamplePercentage()))
                add(com.netflix.nfgsdk.internal.qoe.impl.performance.PerformanceListener.fpsSampler())
            if (threshold.shouldSample(config.cpuTrackingSamplePercentage()))
                add(com.netflix.nfgsdk.internal.qoe.impl.performance.PerformanceListener.cpuSampler())
            if (threshold.shouldSample(config.batteryTrackingSamplePercentage()))
                add(com.netflix.nfgsdk.internal.qoe.impl.performance.PerformanceListener.batterySampler())
            if (threshold.shouldSample(config.memoryTrackingSamplePercentage()))
                addAll(com.netflix.nfgsdk.internal.qoe.impl.performance.PerformanceListener.memorySamplers())
        }
            .takeIf { it.isNotEmpty() }
            ?.also { samplers ->
                lifecycleHub.addListener(
                    com.netflix.nfgsdk.internal.qoe.impl.performance.PerformanceListener(
                        context,
                        platform,
                        true,
                        samplers
                    )
                )
            }
    }

    /**
     * Returns true when the threshold falls within the percentage, and logs every decision at
     * debug level.
     */
    private fun Int.shouldSample(samplingPercentage: Int) =
        (this <= samplingPercentage)
            .also {
                Log.d(logTag, "threshold($this) <= samplingPercentage($samplingPercentage) || BuildConfig.ENABLE_QOE_CL(false = $it)")
            }

    companion object : LogTag("QoeClManager")
}
