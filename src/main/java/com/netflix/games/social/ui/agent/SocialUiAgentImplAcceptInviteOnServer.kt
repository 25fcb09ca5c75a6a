package com.netflix.games.social.ui.agent

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.AcceptInviteRequest
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient

/**
 * Sends the request that accepts the player's invite.
 */
internal suspend fun SocialUiAgentImpl.acceptInviteOnServer(client: GraphQLClient, playerId: String): NetflixResult<SocialOperationResult> =
    AcceptInviteRequest(client, playerId).execute()
