package com.netflix.games.social.ui.players

import com.netflix.games.social.ui.agent.SocialUiAgentImpl
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.nrts.impl.NrtsAgent
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Collects the updates of the NRTS agent for [userAgent]; fails when the agent is not available.
 */
private suspend fun SocialUiAgentImpl.collectNrtsUpdates(userAgent: UserAgent) {
    (NetflixPlatformProvider.netflixPlatformProperty?.agentProvider()?.getAgent("NrtsAgent") as NrtsAgent)
        .updates().collect(
            FailedSubscriptionLogger(this, userAgent)
        )
}
