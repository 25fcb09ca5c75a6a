package com.netflix.games.social.ui.players

import com.netflix.games.social.ui.agent.SocialUiAgentImpl
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformImpl
import com.netflix.mediaclient.service.nrts.impl.NrtsAgent
import com.netflix.mediaclient.service.nrts.topics.SubscribeResult
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.flow.FlowCollector

/* The realtime agent as the agent's realtime piece reads it. */
internal fun NetflixPlatformImpl.agentProvider() = getAgentRepository()

internal fun NrtsAgent.updates() = eventFlow()

/** Logs the realtime topics' subscriptions that failed for the signed-in player. */
internal class FailedSubscriptionLogger(
    private val agent: SocialUiAgentImpl,
    private val userAgent: UserAgent,
) : FlowCollector<SubscribeResult> {
    override suspend fun emit(value: SubscribeResult) {
        if (value is SubscribeResult.Failure) Log.d("nf_socialUiAgentImpl", "${userAgent.getCurrentPlayerId()}: ${value.topic} not subscribed: ${value.reason}")
    }
}
