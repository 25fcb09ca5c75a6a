package com.netflix.games.social.ui.agent

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.mediaclient.service.user.UserAgent

internal class BlockPlayerCoroutine(
    private val collector: SocialUiAgentImpl,
    private val key: String,
) {
    /**
     * One key identifies the player for both steps; both step objects hold no state, so new ones
     * per call suffice.
     */
    suspend operator fun invoke(agent: UserAgent): NetflixResult<SocialOperationResult> {
        // Runs the network request first, then applies the change to the local database
        return collector.runPlayerAction(
            key,
            agent,
            BlockPlayerRequestCoroutine()::invoke,
            BlockPlayerDbCoroutine()::invoke,
        )
    }
}
