package com.netflix.games.gameconfiguration.client

import com.netflix.games.NetflixResult

/**
 * Fetches the player's configuration for a custom context.
 */
interface GameConfigurationService {
    suspend fun fetchPlayerConfig(customContext: Map<String, String>): NetflixResult<String>
}
