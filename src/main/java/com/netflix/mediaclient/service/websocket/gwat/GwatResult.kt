/*
 * Result of a gwat request in which statusCode alone decides the outcome. Success always reports
 * OK with non-null gwat and nonce. Failure carries a status and message and always reports a null
 * gwat and nonce.
 */
package com.netflix.mediaclient.service.websocket.gwat

import com.netflix.mediaclient.StatusCode

sealed interface GwatResult {
    val statusCode: StatusCode
    val gwat: String?
    val nonce: String?

    @Suppress("UNUSED")
    data class Failure(
        override val statusCode: StatusCode,
        val errorMessage: String?,
    ) : GwatResult {
        override val gwat: String? = null
        override val nonce: String? = null
    }

    @Suppress("UNUSED")
    data class Success(
        override val gwat: String,
        override val nonce: String,
    ) : GwatResult {
        override val statusCode: StatusCode = StatusCode.OK
    }
}
