package com.netflix.mediaclient.service.nrts.impl

/**
 * Keeps configuration properties related to NRTS agent
 *
 */
data class NrtsConfig(
    val enabled: Boolean = true,
    val subscriptionsLimit: Long = 1_000L,
    val keepOpenTransportChannelOnBackgrounding: Boolean = false,
    val shouldOptInTestNrtsSubscription: Boolean = false
)
