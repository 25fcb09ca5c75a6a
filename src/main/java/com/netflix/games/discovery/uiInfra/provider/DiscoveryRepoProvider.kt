package com.netflix.games.discovery.uiInfra.provider

import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.games.discovery.uiInfra.impl.DefaultDiscoveryRepo
import com.netflix.games.discovery.uiInfra.impl.DiscoveryUiAgentImpl

/**
 * Where the discovery screens (the discovery home, the game detail page) get their repository:
 * one over the discovery agent. The game features agent starts that agent (its start binds it to
 * the user agent, in GameFeaturesAgent.doInit); that agent is not in the build, and its start stops
 * before the binding, at the identity agent's class name (a hidden string). Until it is bound, the
 * agent has no user agent and every fetch fails ("User profile not selected").
 */
object DiscoveryRepoProvider {
    /** The discovery agent the screens share. */
    internal val discoveryUiAgent: DiscoveryUiAgentImpl by lazy { DiscoveryUiAgentImpl() }

    fun discoveryRepo(): DiscoveryRepo = DefaultDiscoveryRepo(discoveryUiAgent)

    fun getDiscoveryRepo(): DiscoveryRepo = discoveryRepo()
}
