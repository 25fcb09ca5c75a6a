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
    private var client: GraphQLClient? = null

    override fun setGraphQLClient(client: GraphQLClient) {
        // The first client supplied is kept; later calls are ignored, so it cannot be swapped or
        // cleared.
        if (this.client != null) return
        this.client = client
    }

    override suspend fun fetchFriends(
        profileId: String,
        nextPageToken: String,
        searchTerm: String,
    ): NetflixResult<List<SocialPlayer>> {
        return client?.let {
            PlayerSearchCall(it, profileId, nextPageToken, searchTerm).execute()
        } ?: NetflixResult.withError(-2, null)
    }

    override suspend fun fetchOutgoingInvites(searchTerm: String): NetflixResult<List<SocialPlayer>> {
        return client?.let {
            SearchTermCall(it, searchTerm).execute()
        } ?: NetflixResult.withError(-2, null)
    }

    override suspend fun fetchSuggestedFriends(id: String): NetflixResult<List<SocialPlayer>> {
        return client?.let {
            PlayerByIdCall(it, id).execute()
        } ?: NetflixResult.withError(-2, null)
    }

    override suspend fun fetchIncomingInvites(profileId: String): NetflixResult<List<SocialPlayer>> {
        return client?.let {
            ProfilePlayersCall(it, profileId).execute()
        } ?: NetflixResult.withError(-2, null)
    }

    override suspend fun fetchBlockedPlayers(profileId1: String, profileId2: String): NetflixResult<List<SocialPlayer>> {
        return client?.let {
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
    override suspend fun fetchPlayerByHandle(profileId: String, token: String): NetflixResult<SocialPlayer> {
        return client?.let {
            val call = PlayerTokenCall(it, profileId, token)
            withContext(Dispatchers.IO) { call.execute() }
        } ?: NetflixResult.withError(-2, null)
    }

    override suspend fun fetchPlayerById(profileId: String, status: String): NetflixResult<SocialPlayer> {
        return client?.let {
            PlayerStatusCall(
                it,
                profileId,
                status,
            ).execute()
        } ?: NetflixResult.withError(-2, null)
    }

    override suspend fun fetchFriendships(): NetflixResult<List<SocialEntriesQuery.Friendship>> {
        return client?.let {
            // A new fetcher is built per call, so nothing is cached between fetches.
            SocialEntriesFetcher(it).fetch()
        } ?: NetflixResult.withError(-2, null)
    }

    override suspend fun acknowledgeIncomingInvites(
        entries: List<SocialPlayerEntry>,
    ): NetflixResult<List<SocialPlayerEntry>> {
        return client?.let {
            PlayerEntriesDiffCall(it, entries).execute()
        } ?: NetflixResult.withError(-2, null)
    }

    override suspend fun acknowledgeAcceptedInvites(
        entries: List<SocialPlayerEntry>,
    ): NetflixResult<List<SocialPlayerEntry>> {
        return client?.let {
            PlayerEntriesFetchCall(it, entries).execute()
        } ?: NetflixResult.withError(-2, null)
    }
}
