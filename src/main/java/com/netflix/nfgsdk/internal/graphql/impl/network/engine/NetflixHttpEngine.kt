package com.netflix.nfgsdk.internal.graphql.impl.network.engine

import com.apollographql.apollo.api.http.HttpRequest
import com.apollographql.apollo.api.http.HttpResponse
import com.apollographql.apollo.network.http.HttpEngine
import com.netflix.mediaclient.service.network.NetflixDataRequestSender
import com.netflix.nfgsdk.internal.graphql.impl.request.NetflixApolloMslVolleyRequest
import java.io.IOException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * An HttpEngine implementation for Netflix GraphQL requests.
 *
 * @property sender The NetflixDataRequestSender responsible for sending the HTTP requests.
 * @constructor Creates a new instance of the NetflixHttpEngine.
 */
class NetflixHttpEngine(private val sender: NetflixDataRequestSender) : HttpEngine {

    /**
     * Dispose of the HttpEngine when it is no longer needed.
     */
    override fun dispose() {
        // This method is intentionally left blank.
    }

    /**
     * Execute the HTTP request for a Netflix GraphQL operation.
     *
     * @param request The HttpRequest object containing the necessary information to make the request.
     * @return The HttpResponse object containing the response from the server.
     */
    override suspend fun execute(request: HttpRequest): HttpResponse =
        suspendCancellableCoroutine { cont ->
            val callback = ResponseCallback(cont)
            // The request reports back through the callback, which resumes this coroutine exactly
            // once.
            val netflixRequest = NetflixApolloMslVolleyRequest(request, callback)

            // A rejected request fails the call at once with an ApolloNetworkException; without
            // this the coroutine would stay suspended.
            if (!sender.addRequest(netflixRequest)) {
                callback.onError(IOException("Could not add to queue, likely sending when profile not ready?"))
            }

            // Cancelling the calling coroutine cancels the queued request too.
            cont.invokeOnCancellation { netflixRequest.cancel() }
        }
}
