/*
 * Fetches the social player list through a list request built from five values the collector
 * supplies.
 */
package com.netflix.games.social.ui.agent

import com.netflix.games.NetflixResult
import com.netflix.games.social.requests.SocialListRequest
import com.netflix.games.social.ui.models.SocialPlayer as SocialListItem
import com.netflix.mediaclient.service.user.UserAgent

internal class SocialListCoroutine(
    private val collector: SocialUiAgentImpl,
) {
    suspend operator fun invoke(agent: UserAgent): NetflixResult<List<SocialListItem>> {
        // Built with the same five inputs as CloudSaveSocialListCoroutine, so both return the same
        // kind of list.
        val request = SocialListRequest(
            collector.graphQL(),
            collector.userId(),
            collector.metrics(),
            collector.requestConfig(),
            collector.builder(),
        )
        return request.fetch()
    }
}
