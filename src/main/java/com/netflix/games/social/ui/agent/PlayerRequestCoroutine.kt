/*
 * Sends a player request from report data and a key, then lets the collector handle its outcome.
 */
package com.netflix.games.social.ui.agent

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.network.SocialPlayerRequest
import com.netflix.games.social.ui.models.ReportPlayerData as SocialPlayerModel
import com.netflix.mediaclient.service.user.UserAgent

internal class PlayerRequestCoroutine(
    private val metric: SocialPlayerModel,
    private val key: String,
    private val collector: SocialUiAgentImpl,
) {

    suspend operator fun invoke(agent: UserAgent): NetflixResult<SocialOperationResult> {
        val diff = SocialPlayerRequest(agent.graphQLRepository, metric, key).execute()
        // The collector's handler decides the returned value, given the player's id and an update
        // step passed as a function reference.
        return collector.handleRequestResult(
            diff,
            metric.playerId(),
            agent,
            PlayerRequestUpdateCoroutine()::invoke,
        )
    }
}
