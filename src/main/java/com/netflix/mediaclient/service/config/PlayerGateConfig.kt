package com.netflix.mediaclient.service.config

/**
 * Domain model for player gate configuration.
 */
data class PlayerGateConfig(
    val gateLocations: List<PlayerGateLocation>,
    val maximumGateFailures: Int,
    val playerAgeGate: PlayerAgeGate,
    /**
     * The gate's version; the gate is offered only above 0. The config query has no such field, so
     * a config from the server keeps 0.
     */
    val version: Int = 0,
) {
    /** A config given by its locations and version; its failure limit is 0 (the server's default), so one failure ends the gate. */
    constructor(
        locations: List<PlayerGateLocation>,
        playerAgeGate: PlayerAgeGate,
        version: Int,
    ) : this(locations, 0, playerAgeGate, version)

    val locations: List<PlayerGateLocation> get() = gateLocations

    /** The birth-year rules are the age gate's bounds. */
    val birthYearRules: PlayerAgeGate get() = playerAgeGate
}
