package com.netflix.mediaclient.service.network

import com.netflix.mediaclient.net.HttpStack
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.webclient.WebClientEndpointRegistry
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient

/**
 * Network agent that describes basic contract of NetworkAgent.
 */
interface NetworkAgent : Agent, NetflixDataRequestSender {

    /**
     * Milliseconds. The implementation falls back to 2500 ms for HTTPS requests when this is not
     * positive.
     */
    val dataRequestTimeout: Int

    val apiEndpointRegistry: WebClientEndpointRegistry

    /**
     * The [GraphQLClient] that is used by the NetworkAgent
     */
    override fun getGraphQLRepository(): GraphQLClient

    /**
     * [HttpStack] that should be used to execute requests
     */
    val networkManager: HttpStack

    companion object {
        /**
         * The implementation reports this as its agentName.
         */
        const val NAME = "NetworkAgent"
    }
}
