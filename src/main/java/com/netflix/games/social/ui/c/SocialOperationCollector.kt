package com.netflix.games.social.ui.c

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationRequest
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient

/**
 * Runs a social operation request with the given GraphQL client
 */
internal class SocialOperationCollector {

    suspend fun perform(client: GraphQLClient, argument: String): NetflixResult<SocialOperationResult> {
        // Creates a new request per call and returns its result unchanged, whether success or
        // failure.
        return SocialOperationRequest(client, argument).execute()
    }
}

/** [SocialOperationLambda]'s steps: the unblock on the server, then in the social database. */
internal fun requestBlock(): suspend (GraphQLClient, String) -> NetflixResult<SocialOperationResult> = SocialOperationCollector()::perform

internal fun resultBlock(): suspend (SocialDatabaseManager, SocialPlayerEntry) -> Unit = { database, entry -> database.unblockPlayer(entry) }
