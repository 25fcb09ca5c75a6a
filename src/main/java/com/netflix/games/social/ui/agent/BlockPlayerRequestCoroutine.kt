/*
 * Sends the block request for one player key through the given GraphQL repository and returns its
 * result unchanged; BlockPlayerCoroutine passes this step to runPlayerAction beside the database
 * step.
 */
package com.netflix.games.social.ui.agent

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.BlockPlayerRequest
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.network.execute
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository

internal class BlockPlayerRequestCoroutine {
    suspend operator fun invoke(repository: GraphQLRepository, key: String): NetflixResult<SocialOperationResult> {
        return BlockPlayerRequest(repository, key).execute()
    }
}
