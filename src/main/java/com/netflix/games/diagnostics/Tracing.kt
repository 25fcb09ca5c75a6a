package com.netflix.games.diagnostics

import com.netflix.games.logging.Logger

/** Where a service's trace lines go: the SDK's level logger. */
internal typealias MetricsReporter = Logger

/** A service that writes a trace line for each call it takes, under its [tag]. */
internal interface Tracing {
    val metricsReporter: MetricsReporter
    val tag: String

    fun tracing(message: String) = metricsReporter.log(tag, message)
}
