package com.netflix.nfgsdk.internal.qoe.impl.perf.metrics

/** One metric's samples, summed up ([com.netflix.nfgsdk.internal.qoe.e.b.c.SummaryAccumulator]). */
internal typealias MetricStats = com.netflix.nfgsdk.internal.qoe.e.b.c.SummaryAccumulator
