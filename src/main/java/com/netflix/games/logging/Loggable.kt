package com.netflix.games.logging

import com.netflix.games.util.MetricSink
import com.netflix.games.util.MetricsLogger

/**
 * The logging mixin of the SDK's services and clients: a [MetricsLogger] (logDebug, logInfo,
 * logWarn, logFailure, logError under the class's [tag]) whose sink is the class's own [logger].
 */
interface Loggable : MetricsLogger {
    val logger: Logger

    override fun sink(): MetricSink = logger
}
