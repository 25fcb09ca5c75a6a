package com.netflix.nfgsdk.internal.qoe.impl.performance.metrics.collectors

import com.netflix.cl.model.SummaryStatistics
import com.netflix.nfgsdk.internal.qoe.api.capture.CorePerformanceCaptureListener
import com.netflix.nfgsdk.internal.qoe.api.metrics.MetricType
import com.netflix.nfgsdk.internal.qoe.core.performance.HandlerProvider
import com.netflix.nfgsdk.internal.qoe.e.b.c.SummaryAccumulator
import org.json.JSONObject

/**
 * One performance metric: while active it takes a sample every [interval] ms on the capture
 * thread, and its samples are summed up per name until [reset].
 */
abstract class PerformanceMetric(
    val metricType: MetricType,
    private val handlerProvider: HandlerProvider,
    private val interval: Long,
    private val listener: CorePerformanceCaptureListener,
) {
    private val samples = LinkedHashMap<String, SummaryAccumulator>()

    @Volatile
    var isActive = false
        private set

    private val sampler = object : Runnable {
        override fun run() {
            capture()
            handlerProvider.handler.postDelayed(this, interval)
        }
    }

    fun start() {
        if (isActive) return
        isActive = true
        onStart()
        handlerProvider.handler.postDelayed(sampler, interval)
        listener.onCaptureStarted(metricType)
    }

    fun stop() {
        if (!isActive) return
        isActive = false
        handlerProvider.handler.removeCallbacks(sampler)
        onStop()
        listener.onCaptureStopped(metricType)
    }

    protected open fun onStart() {}
    protected open fun onStop() {}

    /** Takes one sample now. */
    abstract fun capture()

    protected fun record(name: String, value: Double) {
        synchronized(samples) { samples.getOrPut(name) { SummaryAccumulator(name) }.record(value) }
        listener.onCaptureUpdated(metricType)
    }

    fun reset() = synchronized(samples) { samples.values.forEach { it.reset() } }

    /** Some sample was taken since the last reset. */
    val isValid: Boolean
        get() = synchronized(samples) { samples.values.any { it.hasValues() } }

    fun getStatistics(): Map<String, SummaryStatistics?> =
        synchronized(samples) { samples.mapValues { it.value.summarize() } }

    open fun toJson(): JSONObject? = null
}
