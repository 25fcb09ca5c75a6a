package com.netflix.mediaclient.service

import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository

interface Agent: ServiceComponent {

    /**
     * `in Agent` accepts listeners declared for any supertype of Agent.
     */
    fun addListener(listener: AgentReadyListener<in Agent>)

    fun addDependencyResolved(serviceAgentName: String): Boolean

    fun getAgentName(): String

    fun isInitCalled(): Boolean

    fun getDependencies(): List<String>
    fun getClientContext(): PlatformClientContext

    fun getGraphQLRepository(): GraphQLRepository
}
