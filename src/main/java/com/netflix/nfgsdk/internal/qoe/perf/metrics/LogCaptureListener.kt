/*
 * Supplies a shared capture listener whose start, update and stop callbacks all have empty bodies,
 * so a configuration that keeps its default listener runs captures without reacting to any of
 * them.
 */
package com.netflix.nfgsdk.internal.qoe.perf.metrics

import com.netflix.mediaclient.TaggedLogger
import com.netflix.nfgsdk.internal.qoe.api.capture.CaptureType
import com.netflix.nfgsdk.internal.qoe.api.capture.CorePerformanceCaptureListener

/**
 * Default [CorePerformanceCaptureListener] of a [CorePerformanceMetricsConfiguration].
 */
object LogCaptureListener : TaggedLogger("LogCorePerformanceCaptureListener"), CorePerformanceCaptureListener {
    override fun onCaptureStarted(captureType: CaptureType) {
    }

    override fun onCaptureUpdated(captureType: CaptureType) {
    }

    override fun onCaptureStopped(captureType: CaptureType) {
    }
}
