package com.netflix.games.discovery.uiInfra.core

import com.netflix.mediaclient.service.user.UserAgent

/**
 * The discovery home's data for the signed-in player, started by GameFeaturesAgent. Its screens'
 * data source (DiscoveryRepoProvider) exists nowhere, so starting it keeps only the user agent.
 */
class DiscoveryManager {
    @Volatile
    private var userAgent: UserAgent? = null

    suspend fun start(userAgent: UserAgent) {
        this.userAgent = userAgent
    }
}
