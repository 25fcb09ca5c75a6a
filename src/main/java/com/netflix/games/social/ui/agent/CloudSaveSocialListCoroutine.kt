/*
 * Fetches the social player list through a list request built from five collector values.
 */
package com.netflix.games.social.ui.agent

import com.netflix.games.NetflixResult
import com.netflix.games.social.requests.SocialListRequest
import com.netflix.games.social.ui.models.SocialPlayer as SocialListItem
import com.netflix.mediaclient.service.user.UserAgent

internal class CloudSaveSocialListCoroutine(
    private val collector: SocialUiAgentImpl,
) {

    /**
     * A new request is built on each call, so the collector's getters are read afresh every time.
     */
    suspend operator fun invoke(agent: UserAgent): NetflixResult<List<SocialListItem>> =
        SocialListRequest(
            collector.graphQL(),
            collector.userId(),
            collector.metrics(),
            collector.requestConfig(),
            collector.builder(),
        ).fetch()
}
