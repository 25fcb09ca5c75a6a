package com.netflix.nfgsdk.internal.qoe.impl.performance

import com.netflix.nfgsdk.internal.qoe.perf.metrics.CorePerformanceMetricsConfiguration

/** A performance metric's configuration: its type, the views it is not captured on, its interval, its listener. */
typealias MetricConfig = CorePerformanceMetricsConfiguration

val MetricConfig.metric get() = captureType
val MetricConfig.views get() = exclusions
val MetricConfig.interval get() = intervalMs
val MetricConfig.options get() = listener

/** The capture thread's handler provider. */
typealias HandlerProvider = com.netflix.nfgsdk.internal.qoe.core.performance.HandlerProvider

/** Runs performance captures on the "PerformanceCapture" handler thread. */
class DefaultHandlerProvider : HandlerProvider {
    private val thread = com.netflix.nfgsdk.internal.qoe.perf.metrics.PerformanceCaptureHandler()

    override fun getHandler() = thread.handler
}
