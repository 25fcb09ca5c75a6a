package com.netflix.games.social.ui.agent

import com.netflix.games.NetflixResult
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.network.UnblockPlayerRequest
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient

/**
 * Unblocks the player on the server and then in the local database.
 */
internal suspend fun SocialUiAgentImpl.unblockPlayer(playerId: String, agent: UserAgent): NetflixResult<SocialOperationResult> =
    performPlayerOperation(
        playerId,
        agent,
        { client: GraphQLClient, id: String -> UnblockPlayerRequest(client, id).execute() },
        { local: SocialDatabaseManager, entry: SocialPlayerEntry -> local.unblockPlayer(entry) }
    )
