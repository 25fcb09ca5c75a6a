/*
 * Invites one player: the controller's runPlayerAction gets a network step that sends the invite
 * request and a database step that stores the entry via invitePlayer.
 */
package com.netflix.games.social.ui.c

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.mediaclient.service.user.UserAgent

class SendInviteAction(private val collector: SocialPlayerController, private val playerId: String) {
    suspend operator fun invoke(agent: UserAgent):
            NetflixResult<SocialOperationResult> {
        return collector.runPlayerAction(
            playerId,
            agent,
            SendInviteNetworkStep()::invoke,
            SendInviteDatabaseStep()::invoke
        )
    }
}
