/*
 * Implements SocialNetworkService by handing each call to a single-use request object built around
 * the stored GraphQL client, then returning that object's NetflixResult unchanged. The client is
 * the only shared state. It is set once, and every method reads it before doing anything, so
 * setGraphQLClient must run before any fetch or acknowledge call can reach the server. Only
 * fetchPlayerByHandle moves its request onto Dispatchers.IO here; the other methods call their
 * request object directly, without changing dispatcher.
 */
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
    /**
     * Null until setGraphQLClient runs, and only setGraphQLClient writes it; the methods use null
     * to tell that no client has been supplied yet.
     */
    private var client: GraphQLClient? = null

    override fun setGraphQLClient(client: GraphQLClient) {
        // The first client wins: later calls return here, so the client cannot be replaced once it
        // is set.
        if (this.client != null) return
        this.client = client
    }

    override suspend fun fetchFriends(
        profileGuid: String,
        playerId: String,
        label: String,
    ): NetflixResult<List<SocialPlayer>> {
        // let runs the request only when a client is present; otherwise the elvis branch returns
        // the not-ready error. Every method below follows the same pattern.
        return client?.let {
            FriendsFetcher(it, profileGuid, playerId, label).execute()
        } ?: NetflixResult.withError(-2, null)
    }

    override suspend fun fetchOutgoingInvites(searchTerm: String): NetflixResult<List<SocialPlayer>> {
        return client?.let {
            OutgoingInvitesFetcher(it, searchTerm).fetch()
        } ?: NetflixResult.withError(-2, null)
    }

    override suspend fun fetchSuggestedFriends(id: String): NetflixResult<List<SocialPlayer>> {
        return client?.let {
            RecommendedFriendsFetcher(it, id).fetchRecommendedFriends()
        } ?: NetflixResult.withError(-2, null)
    }

    override suspend fun fetchIncomingInvites(profileId: String): NetflixResult<List<SocialPlayer>> {
        return client?.let {
            RelationshipListRequest(it, profileId).fetchRelationships()
        } ?: NetflixResult.withError(-2, null)
    }

    override suspend fun fetchBlockedPlayers(profileId1: String, profileId2: String): NetflixResult<List<SocialPlayer>> {
        return client?.let {
            BlockedUsersFetcher(
                it,
                profileId1,
                profileId2,
            ).fetch()
        } ?: NetflixResult.withError(-2, null)
    }

    override suspend fun fetchPlayerByHandle(profileId: String, token: String): NetflixResult<SocialPlayer> {
        return client?.let {
            val call = PlayerByHandleRequest(it, profileId, token)
            // The request object is built on the caller's context, and only fetchPlayer runs on
            // the IO dispatcher; its result is returned from withContext unchanged.
            withContext(Dispatchers.IO) { call.fetchPlayer() }
        } ?: NetflixResult.withError(-2, null)
    }

    override suspend fun fetchPlayerById(profileId: String, status: String): NetflixResult<SocialPlayer> {
        return client?.let {
            PlayerByIdRequest(
                it,
                profileId,
                status,
            ).execute()
        } ?: NetflixResult.withError(-2, null)
    }

    /**
     * Returns the generated query's Friendship objects as they are, with no mapping to
     * SocialPlayer.
     */
    override suspend fun fetchFriendships(): NetflixResult<List<SocialEntriesQuery.Friendship>> {
        return client?.let {
            SocialEntriesFetcher(it).fetch()
        } ?: NetflixResult.withError(-2, null)
    }

    /**
     * The caller's entries are passed to AcknowledgeInvitation, and its result, also typed as a
     * list of entries, is returned as it is.
     */
    override suspend fun acknowledgeIncomingInvites(
        entries: List<SocialPlayerEntry>,
    ): NetflixResult<List<SocialPlayerEntry>> {
        return client?.let {
            AcknowledgeInvitation(it, entries).acknowledge()
        } ?: NetflixResult.withError(-2, null)
    }

    /**
     * Same shape as acknowledgeIncomingInvites, but the entries go to FriendAcknowledger instead.
     */
    override suspend fun acknowledgeAcceptedInvites(
        entries: List<SocialPlayerEntry>,
    ): NetflixResult<List<SocialPlayerEntry>> {
        return client?.let {
            FriendAcknowledger(it, entries).acknowledge()
        } ?: NetflixResult.withError(-2, null)
    }
}
