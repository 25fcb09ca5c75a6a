package com.netflix.nfgsdk.internal.qoe.impl.performance

/** The QoE hub's performance listener is the metrics manager. */
typealias PerformanceListener = PerformanceMetricsManager
