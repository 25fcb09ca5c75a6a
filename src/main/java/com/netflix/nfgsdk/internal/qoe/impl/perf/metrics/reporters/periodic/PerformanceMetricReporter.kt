/*
 * Collects named numeric samples into per-name stats and publishes them on a fixed period.
 * recordMetric creates a stats entry for a new name on first use and adds the value to it. start
 * posts a task to the capture thread's handler that calls publish() and then reschedules itself
 * every intervalMillis until stop removes it. summarize reports only entries that hold samples,
 * and resetMetrics clears samples but keeps the entries. The map is not synchronized; in debug
 * builds ThreadGuard checks that recording, publishing and resetting run on the thread named
 * PerformanceCapture.
 */
package com.netflix.nfgsdk.internal.qoe.impl.perf.metrics.reporters.periodic

import android.os.Build
import android.text.TextUtils
import com.netflix.cl.model.SummaryStatistics
import com.netflix.mediaclient.util.TestEnvironment
import com.netflix.nfgsdk.internal.qoe.api.capture.CaptureConfig
import com.netflix.nfgsdk.internal.qoe.api.capture.CaptureSession
import com.netflix.nfgsdk.internal.qoe.impl.perf.CaptureThread
import com.netflix.nfgsdk.internal.qoe.impl.perf.metrics.reporters.CaptureReporter

/**
 * Base class for recording and reporting performance metrics. While started, the recorded
 * metrics are published every [intervalMillis] on the capture thread.
 */
internal abstract class PerformanceMetricReporter(config: CaptureConfig, session: CaptureSession?, private val handler: CaptureThread, private val intervalMillis: Long): CaptureReporter(config, session) {

    companion object: com.netflix.mediaclient.LogTag("PerformanceCapture")

    private val metrics = mutableMapOf<String, com.netflix.nfgsdk.internal.qoe.impl.perf.metrics.MetricStats>()

    private val publishTask = object : Runnable {
        override fun run() {
            if (!TestEnvironment.isRobolectric()) {
                ThreadGuard("PerformanceCapture")
            }
            publish()
            // Reposting from inside run keeps the cycle going, and removeCallbacks in stop also
            // drops a repost that is still pending.
            handler.handler.postDelayed(this, intervalMillis)
        }
    }

    protected val metricsMap: Map<String, com.netflix.nfgsdk.internal.qoe.impl.perf.metrics.MetricStats> get() = metrics

    final override fun start() {
        super.start()
        // post rather than postDelayed, so the first publish runs right after start instead of one
        // interval later.
        handler.handler.post(publishTask)
    }

    final override fun stop() {
        super.stop()
        handler.handler.removeCallbacks(publishTask)
    }

    fun recordMetric(name: String, value: Double) {
        // Thread checks are skipped under Robolectric
        if (!TextUtils.equals("robolectric", Build.FINGERPRINT)) {
            ThreadGuard("PerformanceCapture")
        }
        metrics.getOrPut(name) { com.netflix.nfgsdk.internal.qoe.impl.perf.metrics.MetricStats(name) }.add(value)
    }

    override fun isValid(): Boolean {
        return metrics.isNotEmpty() && metrics.any { it.value.hasSamples() }
    }

    final override fun summarize(): Map<String, SummaryStatistics> {
        return metrics.asSequence().mapNotNull {
            if (it.value.hasSamples()) Pair(it.key, it.value.toSummaryStatistics()) else null
        }.associateBy({it.first}, {it.second})
    }

    override fun resetMetrics() {
        // Thread checks are skipped under Robolectric
        if (!TextUtils.equals("robolectric", Build.FINGERPRINT)) {
            ThreadGuard("PerformanceCapture")
        }
        // The names stay in the map after a reset, so isValid returns false until new samples
        // arrive.
        metrics.values.forEach { it.reset() }
    }
}
