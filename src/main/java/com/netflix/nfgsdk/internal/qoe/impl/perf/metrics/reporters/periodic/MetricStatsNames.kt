package com.netflix.nfgsdk.internal.qoe.impl.perf.metrics.reporters.periodic

import com.netflix.cl.model.SummaryStatistics
import com.netflix.nfgsdk.internal.qoe.impl.perf.metrics.MetricStats

// A metric's samples under the names the periodic reporter uses.

internal fun MetricStats.add(value: Double) = record(value)

internal fun MetricStats.hasSamples(): Boolean = hasValues()

/** Called only with samples, so there is always a summary. */
internal fun MetricStats.toSummaryStatistics(): SummaryStatistics = checkNotNull(summarize())
