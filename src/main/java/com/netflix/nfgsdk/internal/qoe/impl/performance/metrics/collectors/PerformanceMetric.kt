package com.netflix.nfgsdk.internal.qoe.impl.performance.metrics.collectors

import com.netflix.cl.model.SummaryStatistics
import com.netflix.nfgsdk.internal.qoe.api.capture.CorePerformanceCaptureListener
import com.netflix.nfgsdk.internal.qoe.api.metrics.MetricType
import com.netflix.nfgsdk.internal.qoe.core.performance.HandlerProvider
import com.netflix.nfgsdk.internal.qoe.api.capture.CaptureConfig
import com.netflix.nfgsdk.internal.qoe.impl.perf.metrics.reporters.periodic.PerformanceMetricReporter
import org.json.JSONObject

/**
 * One performance metric: while active it takes a sample every [interval] ms on the capture
 * thread ([PerformanceMetricReporter]'s periodic publish), and its samples are summed up per name
 * until [reset].
 */
internal abstract class PerformanceMetric(
    val metricType: MetricType,
    handlerProvider: HandlerProvider,
    interval: Long,
    private val listener: CorePerformanceCaptureListener,
) : PerformanceMetricReporter(CaptureConfig(metricType, listener), null, handlerProvider, interval) {

    /** Takes one sample now. */
    abstract fun capture()

    final override fun publish() = capture()

    protected fun record(name: String, value: Double) {
        recordMetric(name, value)
        listener.onCaptureUpdated(metricType)
    }

    fun reset() = resetMetrics()

    /** Some sample was taken since the last reset. */
    @get:JvmName("hasSamples")
    val isValid: Boolean
        get() = isValid()

    fun getStatistics(): Map<String, SummaryStatistics?> = summarize()

    open fun toJson(): JSONObject? = null
}
