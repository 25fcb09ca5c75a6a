package com.netflix.games.performance.telemetry

/** Sends the game's in-game events to the client log ([InGameEventSenderImpl]). */
internal interface InGameEventSender {
    fun sendCLEvent(eventName: String, json: String)

    fun logEvent(event: InGameEvent)
}

/** Telemetry's calls beyond the public API: a raw CL event, and the attribution flag itself. */
internal interface TelemetryExtendedApi {
    fun sendCLEvent(eventName: String, json: String)

    fun shouldEnablePlayerAttribution(): Boolean
}

/** Whether player attribution is switched on ([TelemetryState]). */
internal typealias AttributionFlags = TelemetryState
