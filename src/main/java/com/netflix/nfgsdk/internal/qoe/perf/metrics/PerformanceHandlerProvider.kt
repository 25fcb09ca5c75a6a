package com.netflix.nfgsdk.internal.qoe.perf.metrics

import android.os.Handler

/** Gives the [Handler] on which performance captures run. */
internal interface PerformanceHandlerProvider {
    val handler: Handler
}
