package com.netflix.nfgsdk.internal.qoe.impl.performance.metrics

import com.netflix.cl.model.HistogramBucket

/** A performance metric that also gives histograms, added to the trace by key. */
interface HistogramMetric {
    fun histograms(): Map<String, List<HistogramBucket>?>
}
