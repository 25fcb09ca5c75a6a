package com.netflix.games.performance.telemetry

import com.netflix.games.Callback

/**
 * Telemetry: the game's in-game events and the player-attribution setting.
 */
public interface TelemetryApi {
    public fun logEvent(event: InGameEvent)

    public fun shouldEnablePlayerAttribution(callback: Callback<Boolean>)
}
