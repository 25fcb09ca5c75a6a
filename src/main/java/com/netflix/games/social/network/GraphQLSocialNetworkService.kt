package com.netflix.games.social.network

import com.netflix.games.NetflixResult
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipFriendsQuery as SocialEntriesQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Every method returns error -2 with a null message until setGraphQLClient has supplied a
 * client.
 */
class GraphQLSocialNetworkService : SocialNetworkService {
    private var metrics: GraphQLClient? = null

    override fun setGraphQLClient(client: GraphQLClient) {
        // The first client supplied is kept; later calls are ignored, so it cannot be swapped or
        // cleared.
        if (this.metrics != null) return
        this.metrics = client
    }

    override suspend fun fetchSystemMetrics(
        profileId: String,
        nextPageToken: String,
        searchTerm: String,
    ): NetflixResult<List<SocialPlayer>> {
        return metrics?.let {
            PlayerSearchCall(it, profileId, nextPageToken, searchTerm).execute()
        } ?: NetflixResult.withError(-2, null)
    }

    override suspend fun fetchDiffMetrics(searchTerm: String): NetflixResult<List<SocialPlayer>> {
        return metrics?.let {
            SearchTermCall(it, searchTerm).execute()
        } ?: NetflixResult.withError(-2, null)
    }

    override suspend fun fetchMetricsForId(id: String): NetflixResult<List<SocialPlayer>> {
        return metrics?.let {
            PlayerByIdCall(it, id).execute()
        } ?: NetflixResult.withError(-2, null)
    }

    override suspend fun fetchValidMetrics(profileId: String): NetflixResult<List<SocialPlayer>> {
        return metrics?.let {
            ProfilePlayersCall(it, profileId).execute()
        } ?: NetflixResult.withError(-2, null)
    }

    override suspend fun fetchMetricsPair(profileId1: String, profileId2: String): NetflixResult<List<SocialPlayer>> {
        return metrics?.let {
            ProfilePairCall(
                it,
                profileId1,
                profileId2,
            ).execute()
        } ?: NetflixResult.withError(-2, null)
    }

    /**
     * Only this call moves execution to Dispatchers.IO; every other method runs the call in the
     * caller's coroutine context.
     */
    override suspend fun fetchSystemMetricOnIo(profileId: String, token: String): NetflixResult<SocialPlayer> {
        return metrics?.let {
            val call = PlayerTokenCall(it, profileId, token)
            withContext(Dispatchers.IO) { call.execute() }
        } ?: NetflixResult.withError(-2, null)
    }

    override suspend fun buildSystemMetric(profileId: String, status: String): NetflixResult<SocialPlayer> {
        return metrics?.let {
            PlayerStatusCall(
                it,
                profileId,
                status,
            ).execute()
        } ?: NetflixResult.withError(-2, null)
    }

    override suspend fun fetchCompositeMetrics(): NetflixResult<List<SocialEntriesQuery.Friendship>> {
        return metrics?.let {
            // A new fetcher is built per call, so nothing is cached between fetches.
            SocialEntriesFetcher(it).fetch()
        } ?: NetflixResult.withError(-2, null)
    }

    override suspend fun diffPlayers(
        metricss: List<SocialPlayerEntry>,
    ): NetflixResult<List<SocialPlayerEntry>> {
        return metrics?.let {
            PlayerEntriesDiffCall(it, metricss).execute()
        } ?: NetflixResult.withError(-2, null)
    }

    override suspend fun fetchPlayers(
        metricss: List<SocialPlayerEntry>,
    ): NetflixResult<List<SocialPlayerEntry>> {
        return metrics?.let {
            PlayerEntriesFetchCall(it, metricss).execute()
        } ?: NetflixResult.withError(-2, null)
    }
}
