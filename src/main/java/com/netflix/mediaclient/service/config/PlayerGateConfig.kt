package com.netflix.mediaclient.service.config

/**
 * Domain model for player gate configuration.
 */
data class PlayerGateConfig(
    val gateLocations: List<PlayerGateLocation>,
    val maximumGateFailures: Int,
    val playerAgeGate: PlayerAgeGate,
)
