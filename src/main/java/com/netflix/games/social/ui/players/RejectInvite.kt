package com.netflix.games.social.ui.players

import com.netflix.games.social.ui.agent.SocialUiAgentImpl
import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Sends the request over the network, then rejects the invite in the local database.
 */
internal suspend fun SocialUiAgentImpl.rejectInvite(agent: UserAgent, s: String): NetflixResult<SocialOperationResult> {

    // The first lambda sends the network request from user and gameId; the second updates the
    // local database using requestId.
    return runSocialOperation(s,agent,{ user,gameId -> com.netflix.games.social.network.RejectPlayerInviteRequest(user, gameId).send()}) { socialDatabase,requestId ->
    socialDatabase.rejectPlayerInvite(requestId)}

}
