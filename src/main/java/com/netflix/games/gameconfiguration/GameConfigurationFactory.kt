package com.netflix.games.gameconfiguration

import com.netflix.games.logging.Logger
import com.netflix.games.context.GameContext
import com.netflix.games.gameconfiguration.client.GameConfigurationClientImpl
import com.netflix.mediaclient.service.config.SdkConfigAgent

/**
 * Factory for creating game configuration client instances.
 */
object GameConfigurationFactory {
    /**
     * Create a new game configuration client using the provided config agent, game context and settings.
     *
     * @param sdkConfigAgent The agent used to fetch the configuration
     * @param gameContext The context of the game
     * @param settings The platform settings instance
     * @return A GameConfigurationApi instance for game configuration operations
     */
    @JvmStatic
    fun create(
        sdkConfigAgent: SdkConfigAgent,
        gameContext: GameContext,
        settings: Logger
    ): GameConfigurationApi =
        GameConfigurationClientImpl(
            GameConfigurationServiceImpl(sdkConfigAgent, gameContext, settings),
            settings
        )
}
