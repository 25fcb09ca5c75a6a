package com.netflix.games.social.ui.c

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.PathRequest
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient

internal class PathMetricsCoroutine {
    /**
     * Its signature fits the network step slot of runPlayerAction; each call builds a new
     * PathRequest.
     */
    suspend operator fun invoke(metrics: GraphQLClient, path: String):
            NetflixResult<SocialOperationResult> {
        return PathRequest(metrics, path).fetch()
    }
}
