/*
 * Forwards every Logger call to Log at the matching level, adding an "nf_" prefix to the tag
 * unless it is already there. The message lambda is evaluated on every call, whatever the level.
 */
package com.netflix.games

import com.netflix.games.logging.Logger
import com.netflix.mediaclient.Log

internal class LogcatLogger : Logger {
    /**
     * Example: debug("Net") logs under "nf_Net", and a tag passed as "nf_Net" is left as is, so
     * the prefix never doubles.
     */
    companion object {
        // Tags are always logged with the "nf_" prefix
        private fun prefixed(name: String): String = if (name.startsWith("nf_")) name else "nf_$name"
    }

    override fun verbose(tag: String, message: () -> String) {
        Log.v(prefixed(tag), message())
    }

    override fun debug(tag: String, message: () -> String) {
        Log.d(prefixed(tag), message())
    }

    override fun info(tag: String, message: () -> String) {
        Log.i(prefixed(tag), message())
    }

    override fun warn(tag: String, message: () -> String) {
        Log.w(prefixed(tag), message())
    }

    override fun error(tag: String, message: () -> String) {
        Log.e(prefixed(tag), message())
    }
}
