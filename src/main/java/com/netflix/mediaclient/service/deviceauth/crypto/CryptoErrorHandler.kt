/*
 * Declares how crypto failures become a Status and how they are logged. reportError forwards its
 * arguments unchanged to logError. throwable may be null when only a status code is recorded.
 */
package com.netflix.mediaclient.service.deviceauth.crypto

import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.error.model.ErrorSource

interface CryptoErrorHandler {
    fun statusFor(throwable: Throwable) : Status
    fun logError(errorSource: ErrorSource, statusCode: StatusCode, throwable: Throwable?)

    /** The device auth agent's name for [logError]. */
    fun reportError(errorSource: ErrorSource, statusCode: StatusCode, throwable: Throwable?) =
        logError(errorSource, statusCode, throwable)
}
