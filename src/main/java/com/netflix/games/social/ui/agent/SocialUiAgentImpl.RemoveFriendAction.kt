package com.netflix.games.social.ui.agent

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.mediaclient.service.user.UserAgent

private class RemoveFriendAction(private val collector: SocialUiAgentImpl, private val playerId: String) {
    /**
     * The first callback is a no-op; only the second does work, removing the friendship from the
     * local database.
     */
    suspend operator fun invoke(agent: UserAgent): NetflixResult<SocialOperationResult> = collector.runFriendOperation(
        playerId,
        agent,
        { _, _ -> },
        { database, entry -> database.removeFriendship(entry) },
    )
}
