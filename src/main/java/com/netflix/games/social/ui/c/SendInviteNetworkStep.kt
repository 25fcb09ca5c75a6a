package com.netflix.games.social.ui.c

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SendInviteRequest
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient

internal class SendInviteNetworkStep {
    /**
     * Its signature fits the network step slot of runPlayerAction; each call builds a new
     * SendInviteRequest.
     */
    suspend operator fun invoke(client: GraphQLClient, playerId: String):
            NetflixResult<SocialOperationResult> {
        return SendInviteRequest(client, playerId).fetch()
    }
}
