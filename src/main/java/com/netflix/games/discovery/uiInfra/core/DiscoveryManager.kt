package com.netflix.games.discovery.uiInfra.core

import com.netflix.games.discovery.uiInfra.impl.DiscoveryUiAgentImpl
import com.netflix.games.discovery.uiInfra.provider.DiscoveryRepoProvider
import com.netflix.mediaclient.service.user.UserAgent

/**
 * The discovery home's data for the signed-in player, started by GameFeaturesAgent: its start binds
 * the discovery agent that the screens share (DiscoveryRepoProvider) to the user agent.
 */
class DiscoveryManager {
    internal val uiAgent: DiscoveryUiAgentImpl get() = DiscoveryRepoProvider.discoveryUiAgent

    suspend fun start(userAgent: UserAgent) {
        uiAgent.bind(userAgent)
    }
}
