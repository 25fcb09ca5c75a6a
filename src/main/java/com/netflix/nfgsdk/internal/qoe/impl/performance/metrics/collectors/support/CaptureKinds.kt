package com.netflix.nfgsdk.internal.qoe.impl.performance.metrics.collectors.support

/** A metric captured at the end of every period, also while collection is enabled (it measures since the last capture). */
interface AlwaysCapturedMetric

/** A metric captured again right after its reset, so the new period starts from a fresh reading. */
interface RecapturedMetric

/** The capture-thread check that opens a capture block. */
typealias TraceLoggerBlockTimer = com.netflix.nfgsdk.internal.qoe.impl.perf.metrics.reporters.periodic.ThreadGuard
