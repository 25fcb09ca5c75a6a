package com.netflix.nfgsdk.internal.cloudsave.logging

import com.netflix.games.Error
import com.netflix.games.errors.ErrorCodes
import com.netflix.mediaclient.StatusCode

/**
 * The status fields of a logged result: its error's code and status name, or OK without an error.
 */
object ErrorMapper {
    @JvmStatic
    fun errorReason(error: Error?): String = (error?.code ?: StatusCode.OK.value).toString()

    @JvmStatic
    fun errorDescription(error: Error?): String = error?.let { ErrorCodes.getErrorString(it.code) } ?: StatusCode.OK.name
}
