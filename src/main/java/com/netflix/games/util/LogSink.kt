/*
 * Tagged log levels that take lazy message builders; the string overloads for debug, info and warn
 * wrap their text in a lambda.
 */
package com.netflix.games.util

interface LogSink {
    fun debug(tag: String, json: String) = debug(tag) { json }

    fun info(tag: String, json: String) = info(tag) { json }

    fun warn(tag: String, json: String) = warn(tag) { json }

    fun debug(tag: String, json: () -> String)

    fun info(tag: String, json: () -> String)

    fun error(tag: String, json: () -> String)

    fun warn(tag: String, json: () -> String)
}
