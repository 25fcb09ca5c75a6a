/*
 * Requests the player's experimentation config for a custom context map and delivers the result as
 * a string through a callback.
 */
package com.netflix.games.gameconfiguration

import com.netflix.games.Callback

/**
 * The game's remote configuration.
 */
public interface GameConfigurationApi {
    public fun getExperimentationPlayerConfig(customContext: Map<String, String>, callback: Callback<String>)
}
