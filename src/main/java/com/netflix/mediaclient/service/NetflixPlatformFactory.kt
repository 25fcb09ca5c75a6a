package com.netflix.mediaclient.service

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.net.DefaultHttpStack
import com.netflix.mediaclient.service.deviceauth.EndpointRegistryProvider
import com.netflix.mediaclient.service.network.NetflixDataRequestSender
import com.netflix.mediaclient.service.network.NetworkAgentImpl
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient

/**
 * The platform's set of agents. Each agent is created with the names of the agents it waits for;
 * [NetflixPlatformImpl] starts those without any first, and each other one once all it waits for
 * are ready. The agents kept for errors have no dependencies and start only when the start fails.
 */
object NetflixPlatformFactory {

    fun createNetflixPlatform(clientContext: PlatformClientContext, clLogger: ClLogger): NetflixPlatformImpl {
        // The user agent starts on the fetched SDK config (its SSO and shared-logout switches); the game
        // user manager wraps it and reads the SDK config agent it is given.
        val sdkConfigAgent = com.netflix.mediaclient.service.config.SdkConfigAgentImpl(clientContext, listOf("NetworkAgent", "MSLAgent"), clLogger)
        val userAgent = com.netflix.mediaclient.service.user.UserAgentImpl(clientContext, listOf("NetworkAgent", "MSLAgent", "SdkConfigAgent"), clLogger)
        val agents: List<Agent> = listOf(
            com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent(clientContext, listOf(), clLogger, com.netflix.mediaclient.service.deviceauth.crypto.CryptoErrorManager(clientContext.getContext(), clLogger)),
            com.netflix.mediaclient.service.msl.MSLAgentImpl(clientContext, listOf("DeviceAuthAgent"), clLogger),
            sdkConfigAgent,
            NetworkAgentImpl(clientContext, listOf(), clLogger, ::graphQLRepository, DefaultHttpStack(clientContext.getContext())),
            com.netflix.mediaclient.service.logging.LoggingAgentImpl(clientContext, listOf(), clLogger),
            userAgent,
            com.netflix.mediaclient.service.user.GameUserManagerImpl(clientContext, listOf("UserAgent"), clLogger, userAgent, sdkConfigAgent),
            com.netflix.mediaclient.service.websocket.WebsocketAgent(clientContext, listOf("DeviceAuthAgent", "MSLAgent", "UserAgent"), clLogger),
            SyntheticAllocationAgent(clientContext, listOf("NetworkAgent", "MSLAgent"), clLogger),
            com.netflix.fcm.MessagingOnboardingAgent.create(clientContext, listOf("NetworkAgent", "MSLAgent"), clLogger),
            com.netflix.mediaclient.service.nrts.impl.NrtsParametersFactory.create(clientContext, listOf("WebsocketAgent"), clLogger),
            com.netflix.nfgsdk.internal.session.GameSessionAgent(clientContext, listOf("UserAgent"), clLogger),
            GameFeaturesAgent(clientContext, listOf("UserAgent", "SdkConfigAgent"), clLogger),
        )
        val agentsToInitOnError: List<Agent> = listOf(
        )
        val agentRepository = AgentRepositoryImpl(clientContext, agents + agentsToInitOnError)
        val platform = NetflixPlatformImpl(clientContext, agents, agentsToInitOnError, agentRepository)
        platform.start()
        return platform
    }

    /** The network agent's GraphQL client: Apollo over the agent's MSL data requests, to the registry's GraphQL endpoint. */
    private fun graphQLRepository(registry: EndpointRegistryProvider, sender: NetflixDataRequestSender): GraphQLClient =
        com.netflix.graphqlfactory.GraphQlClientFactory().create(registry, sender)
}
