package com.netflix.games.diagnostics

import com.netflix.games.logging.Logger

/** A service that writes a trace line for each call it takes, under its [tag]. */
internal interface Tracing {
    val metricsReporter: Logger
    val tag: String

    fun tracing(message: String) = metricsReporter.log(tag, message)
}
