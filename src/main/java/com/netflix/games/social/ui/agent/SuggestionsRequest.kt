package com.netflix.games.social.requests

import com.netflix.games.metrics.MetricsReporter
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.network.RecommendedFriendsCall
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient

/** The players suggested to the current player as friends. */
internal class SuggestionsRequest(
    userAgent: UserAgent,
    database: SocialDatabaseManager,
    private val client: GraphQLClient,
    private val requestId: String,
    reporter: MetricsReporter,
) : PlayerListRequest(userAgent, database, SocialRelationship.SUGGESTED, reporter) {
    override suspend fun fetch(playerId: String) = RecommendedFriendsCall(client, playerId, requestId).execute()

    suspend fun fetchSuggestions() = fetchList()
}
