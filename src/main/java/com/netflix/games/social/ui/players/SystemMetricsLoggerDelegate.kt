package com.netflix.games.social.ui.players

import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.nrts.impl.NrtsAgent
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Collects the updates of the NRTS agent for [userAgent]; fails when the agent is not available.
 */
private suspend fun CompositeMetricsCollector.systemMetricsLoggerDelegate(userAgent: UserAgent) {
    (NetflixPlatformProvider.netflixPlatformProperty?.agentProvider()?.getAgent("NrtsAgent") as NrtsAgent)
        .updates().collect(
            SystemMetricsLoggerDelegateCollector(this, userAgent)
        )
}
