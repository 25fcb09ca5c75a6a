/*
 * Builds a GraphQL client that sends its requests through the given request sender to the URL
 * derived from an EndpointConfig.
 */
package com.netflix.graphqlfactory

import com.netflix.mediaclient.service.deviceauth.EndpointConfig
import com.netflix.mediaclient.service.deviceauth.endpointUrl
import com.netflix.mediaclient.service.network.NetflixDataRequestSender
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.impl.GraphQlClientImpl
import com.netflix.nfgsdk.internal.graphql.impl.transport.RequestSenderTransport
import com.netflix.nfgsdk.internal.graphql.impl.transport.TransportExecutor

open class GraphQlClientFactory {
    private lateinit var client: GraphQlClient

    /**
     * Each call builds a fresh transport, executor and client for that endpoint string, so nothing
     * is cached between calls.
     */
    fun create(request: EndpointConfig, sender: NetflixDataRequestSender): GraphQlClient {
        val compositeEndpoint = request.endpointUrl().toString()
        val network = RequestSenderTransport(
            compositeEndpoint, sender
        )
        return GraphQlClientImpl(TransportExecutor(network))
    }
}
