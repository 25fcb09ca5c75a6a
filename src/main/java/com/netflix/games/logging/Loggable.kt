package com.netflix.games.logging

import com.netflix.games.util.LogSink
import com.netflix.games.util.TaggedLogging

/**
 * The logging mixin of the SDK's services and clients: a [TaggedLogging] (logDebug, logInfo,
 * logWarn, logFailure, logError under the class's [tag]) whose sink is the class's own [logger].
 */
interface Loggable : TaggedLogging {
    val logger: Logger

    override fun sink(): LogSink = logger
}
