package com.netflix.nfgsdk.internal.qoe.perf.metrics

import com.netflix.cl.model.AppView
import com.netflix.nfgsdk.internal.qoe.api.capture.CaptureType
import com.netflix.nfgsdk.internal.qoe.api.capture.CorePerformanceCaptureListener

/**
 * Configuration for core performance metrics captures.
 *
 * @property captureType the type of captures to use.
 * @property exclusions views that should be excluded from captures.
 * @property intervalMs the interval between captures, in milliseconds.
 * @property listener receives the capture callbacks; defaults to [LogCaptureListener].
 */
data class CorePerformanceMetricsConfiguration(
    val captureType: CaptureType,
    val exclusions: List<AppView>,
    val intervalMs: Long,
    val listener: CorePerformanceCaptureListener = LogCaptureListener
)
