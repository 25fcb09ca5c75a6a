/*
 * Builds a DefaultDiscoveryRepo on the discovery UI agent of the registered "GameFeaturesAgent".
 * If the platform or registry is null, or the agent has another type, the casts throw instead of
 * returning a repo.
 */
package com.netflix.games.discovery.uiInfra.impl

import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.games.discovery.uiInfra.api.DiscoveryUiAgent
import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.mediaclient.service.NetflixPlatformProvider

internal object DiscoveryRepoFactory {
    /**
     * JvmStatic lets Java callers use this as a static method on the class.
     */
    @JvmStatic
    fun createDiscoveryRepo(): DiscoveryRepo =
        DefaultDiscoveryRepo(
            (NetflixPlatformProvider.netflixPlatformProperty?.agentRegistry()?.getAgent("GameFeaturesAgent") as GameFeaturesAgent).discoveryUiAgent()
                as DiscoveryUiAgent
        )
}
