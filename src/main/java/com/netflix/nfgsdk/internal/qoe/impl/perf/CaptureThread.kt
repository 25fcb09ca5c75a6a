package com.netflix.nfgsdk.internal.qoe.impl.perf

/** The capture thread a periodic reporter posts its work on (its [handler]). */
typealias CaptureThread = com.netflix.nfgsdk.internal.qoe.core.performance.HandlerProvider
