/*
 * Describes a named service component that lists the agents it depends on, reports dependency
 * resolution and readiness to listeners, and exposes a client context and a GraphQL client.
 */
package com.netflix.mediaclient.service

import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient

interface Agent: ServiceComponent {

    fun addListener(listener: AgentReadyListener<in Agent>)

    fun addDependencyResolved(serviceAgentName: String): Boolean

    fun getAgentName(): String

    val isInitCalled: Boolean

    val dependencies: List<String>
    val clientContext: PlatformClientContext

    fun getGraphQLRepository(): GraphQLClient
}
