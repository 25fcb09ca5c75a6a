package com.netflix.games.errors

import com.netflix.mediaclient.StatusCode

/**
 * Names of SDK error codes, for logs and error reports.
 */
object ErrorCodes {
    /**
     * The [StatusCode] name of [code], or the number itself when no status code has that value.
     */
    @JvmStatic
    fun getErrorString(code: Int): String = StatusCode.value(code)?.name ?: code.toString()
}
