package com.netflix.mediaclient.util

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.service.webclient.volley.ParseException
import com.netflix.mediaclient.service.webclient.volley.ParsingException
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError

object VolleyErrorMapper {

    /**
     * Maps a VolleyError to a status.
     *
     * @param error The VolleyError encountered.
     * @param statusCode The status code to use if no specific error type can be determined
     *               from the VolleyError.
     * @return The status holding the determined [StatusCode] and the error.
     */
    @JvmStatic
    fun getStatus(error: com.netflix.android.volley.VolleyError, statusCode: com.netflix.mediaclient.StatusCode?): NetflixStatus {
        // The caller's code is the fallback and may be null. It is kept only when no branch below
        // sets a code.
        var status = statusCode

        // The first matching branch wins, so an error that matches several types takes the
        // earliest one. A null from getStatusCode() in the StatusCodeError branch replaces the
        // fallback.
        when {
            error is ParsingException -> status = ParsingException.toStatusCode(error.message)
            error is ParseException -> status = StatusCode.RESPONSE_PARSE_ERROR
            error is com.netflix.android.volley.ServerError -> status = StatusCode.SERVER_ERROR
            error is com.netflix.android.volley.NoConnectionError -> status = StatusCode.NO_CONNECTIVITY
            error is StatusCodeError -> status = error.getStatusCode()
            else -> {
                // Check cause chain for common network exceptions
                getStatusCode(error)?.let {
                    status = it
                }
            }
        }

        Log.log("nf_volleyutils", "getStatus statusCode: $status")
        return NetflixStatus(status).apply {
            // The original error stays attached, so callers can inspect more than the mapped code.
            setCause(error)
        }
    }

    /**
     * Maps a VolleyError to a StatusCode.
     *
     * @param error The VolleyError encountered.
     * @return The determined [StatusCode] or null if it is unknown.
     */
    @JvmStatic
    fun getStatusCode(error: com.netflix.android.volley.VolleyError): StatusCode? {
        // The network exception may be the cause or the cause's cause.
        return mapCause(error.cause) ?: mapCause(error.cause?.cause)
    }

    /**
     * Attempts to map a Throwable cause to a StatusCode.
     */
    private fun mapCause(throwable: Throwable?): StatusCode? {
        // Only these three socket exceptions map. Any other cause, including null, gives null, and
        // the caller then keeps its fallback.
        return when (throwable) {
            is java.net.UnknownHostException -> StatusCode.NET_UNKNOWN_HOST_EXCEPTION
            is java.net.ConnectException -> StatusCode.NET_CONNECTION_EXCEPTION
            is java.net.SocketTimeoutException -> StatusCode.NET_SOCKET_TIMEOUT_EXCEPTION
            else -> null
        }
    }

    fun mapApolloException(error: com.apollographql.apollo.exception.ApolloNetworkException): StatusCode {
        // Only a StatusCodeError that is the direct cause of an IOException platform cause gives
        // its own code. Anything else, or a null code, becomes NET_GENERAL_NETWORK_ERROR.
        if (error.platformCause is java.io.IOException) {
            (error.platformCause as java.io.IOException).cause?.let { cause ->
                if (cause is StatusCodeError) {
                    cause.getStatusCode()?.let {
                        return it
                    }
                }
            }
        }
        return StatusCode.NET_GENERAL_NETWORK_ERROR
    }
}
