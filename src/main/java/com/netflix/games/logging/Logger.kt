package com.netflix.games.logging

import com.netflix.games.util.LogSink

/**
 * Level-by-level logging with lazily built messages ([com.netflix.games.LogcatLogger] writes them
 * to the SDK log). The debug/info/warn/error levels are those of [LogSink]; this adds verbose.
 */
interface Logger : LogSink {
    fun verbose(tag: String, message: () -> String)

    /** A plain trace line, written at debug level. */
    fun log(tag: String, message: String) = debug(tag, message)
}
