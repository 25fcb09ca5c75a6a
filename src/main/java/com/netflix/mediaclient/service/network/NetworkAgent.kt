package com.netflix.mediaclient.service.network

import com.netflix.mediaclient.net.NetworkManager
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.webclient.EndpointRegistry
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository

/**
 * Network agent that describes basic contract of NetworkAgent.
 */
interface NetworkAgent : Agent, NetflixDataRequestSender {

    /**
     * Milliseconds. The implementation falls back to 2500 ms for HTTPS requests when this is not
     * positive.
     */
    val dataRequestTimeout: Int

    val apiEndpointRegistry: EndpointRegistry

    /**
     * The [GraphQLRepository] that is used by the NetworkAgent
     */
    override val graphQLRepository: GraphQLRepository

    /**
     * [NetworkManager] that should be used to execute requests
     */
    val networkManager: NetworkManager

    companion object {
        /**
         * The implementation reports this as its agentName.
         */
        const val NAME = "NetworkAgent"
    }
}
