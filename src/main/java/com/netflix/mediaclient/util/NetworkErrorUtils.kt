package com.netflix.mediaclient.util

import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.mediaclient.StatusCode
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/** The status of a request that failed in the network, from the exception's cause. */
object NetworkErrorUtils {
    @JvmStatic
    fun toStatusCode(e: ApolloNetworkException): StatusCode = when (e.cause) {
        is SocketTimeoutException -> StatusCode.NET_SOCKET_TIMEOUT_EXCEPTION
        is UnknownHostException -> StatusCode.NET_UNKNOWN_HOST_EXCEPTION
        is ConnectException -> StatusCode.NET_CONNECTION_EXCEPTION
        else -> StatusCode.NETWORK_ERROR
    }
}
