package com.netflix.nfgsdk.internal.qoe.impl.perf.metrics.reporters

import com.netflix.cl.model.SummaryStatistics
import com.netflix.nfgsdk.internal.qoe.api.capture.CaptureConfig
import com.netflix.nfgsdk.internal.qoe.api.capture.CaptureSession

/**
 * A capture of one kind: while active it publishes what it recorded, and its recorded values are
 * summed up per name until reset. The config's listener hears when it starts, records and stops.
 */
internal abstract class CaptureReporter(protected val config: CaptureConfig, protected val session: CaptureSession?) {
    @Volatile
    var isActive = false
        private set

    open fun start() {
        isActive = true
        onStart()
        config.listener.onCaptureStarted(config.captureType)
    }

    open fun stop() {
        isActive = false
        onStop()
        config.listener.onCaptureStopped(config.captureType)
    }

    protected open fun onStart() {}

    protected open fun onStop() {}

    /** Takes what is to be reported now. */
    abstract fun publish()

    abstract fun isValid(): Boolean

    abstract fun summarize(): Map<String, SummaryStatistics>

    abstract fun resetMetrics()
}
