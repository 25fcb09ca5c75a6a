package com.netflix.nfgsdk.internal.graphql.impl.network.engine

import com.apollographql.apollo.api.http.HttpHeader
import com.apollographql.apollo.api.http.HttpResponse
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.nfgsdk.internal.graphql.impl.request.NetflixApolloMslVolleyRequest
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import okio.BufferedSource

/**
 * A callback class for handling responses from Netflix GraphQL requests.
 *
 * @property continuation The suspending continuation to resume or fail based on the response.
 * @constructor Creates a new instance of the ResponseCallback.
 */
class ResponseCallback internal constructor(
    private val continuation: CancellableContinuation<HttpResponse>
) : NetflixApolloMslVolleyRequest.ResponseListener {

    /**
     * The listener must call this or onError at most once; a second resume of the continuation
     * throws IllegalStateException.
     */
    override fun onResponse(statusCode: Int, headers: List<HttpHeader>, bodySource: BufferedSource?) {
        if (bodySource != null) {
            continuation.resume(
                HttpResponse.Builder(statusCode)
                    .body(bodySource)
                    .addHeaders(headers)
                    .build()
            )
        } else {
            // A response without a body fails the call instead of producing an empty response; the
            // status code is kept for diagnosis.
            continuation.resumeWithException(
                NullPointerException("bodySource was null, statusCode = $statusCode")
            )
        }
    }

    /**
     * The IOException is wrapped so Apollo reports it as a network failure.
     */
    override fun onError(exception: IOException) {
        continuation.resumeWithException(
            ApolloNetworkException("Failed to execute GraphQL http network request", exception)
        )
    }
}
