package com.netflix.games.social.ui.agent

import com.netflix.games.NetflixResult
import com.netflix.games.social.requests.CloudSaveSocialListRequest
import com.netflix.games.social.ui.models.SocialListItem
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.impl.CloudSaveManager

internal class CloudSaveSocialListCoroutine(
    private val collector: SocialUiAgentImpl,
) {

    /**
     * Takes the same inputs as the plain social list request, plus the shared CloudSaveManager
     * instance passed before the builder.
     */
    suspend operator fun invoke(agent: UserAgent): NetflixResult<List<SocialListItem>> =
        CloudSaveSocialListRequest(
            collector.graphQL(),
            collector.userId(),
            collector.metrics(),
            collector.requestConfig(),
            CloudSaveManager.getInstance(),
            collector.builder(),
        ).fetch()
}
