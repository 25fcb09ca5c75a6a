package com.netflix.games.social.network

import com.netflix.games.NetflixResult
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipFriendsQuery

/**
 * The social server's calls as [GraphQLSocialNetworkService] runs them, over the GraphQL client it
 * is handed ([setGraphQLClient]). The operations, repositories and notification
 * acknowledgements call them by what they fetch (the defaults below).
 */
interface SocialNetworkService {
    fun setGraphQLClient(client: GraphQLClient)
    suspend fun fetchSystemMetrics(profileId: String, nextPageToken: String, searchTerm: String): NetflixResult<List<SocialPlayer>>
    suspend fun fetchDiffMetrics(searchTerm: String): NetflixResult<List<SocialPlayer>>
    suspend fun fetchMetricsForId(id: String): NetflixResult<List<SocialPlayer>>
    suspend fun fetchValidMetrics(profileId: String): NetflixResult<List<SocialPlayer>>
    suspend fun fetchMetricsPair(profileId1: String, profileId2: String): NetflixResult<List<SocialPlayer>>
    suspend fun fetchSystemMetricOnIo(profileId: String, token: String): NetflixResult<SocialPlayer>
    suspend fun buildSystemMetric(profileId: String, status: String): NetflixResult<SocialPlayer>
    suspend fun fetchCompositeMetrics(): NetflixResult<List<NgpFriendshipFriendsQuery.Friendship>>
    suspend fun diffPlayers(metricss: List<SocialPlayerEntry>): NetflixResult<List<SocialPlayerEntry>>
    suspend fun fetchPlayers(metricss: List<SocialPlayerEntry>): NetflixResult<List<SocialPlayerEntry>>

    /** The friends of [playerId] (`NgpFriendshipFriends`), [profileGuid] and [tag] naming the request. */
    suspend fun fetchFriends(profileGuid: String, playerId: String, tag: String) = fetchSystemMetrics(profileGuid, playerId, tag)
    /** The invitations [playerId] received. */
    suspend fun fetchIncomingInvites(playerId: String) = fetchValidMetrics(playerId)
    /** The players suggested to [playerId] as friends. */
    suspend fun fetchSuggestedFriends(playerId: String) = fetchMetricsForId(playerId)
    /** The invitations [playerId] sent. */
    suspend fun fetchOutgoingInvites(playerId: String) = fetchDiffMetrics(playerId)
    /** The players [playerId] blocked, [label] naming the request. */
    suspend fun fetchBlockedPlayers(playerId: String, label: String) = fetchMetricsPair(playerId, label)
    /** The player with [handle], as seen by [playerId]. */
    suspend fun fetchPlayerByHandle(playerId: String, handle: String) = fetchSystemMetricOnIo(playerId, handle)
    /** The player [ucid], as seen by [playerId]. */
    suspend fun requestFriends(playerId: String, ucid: String?) = buildSystemMetric(playerId, ucid.orEmpty())
    /** Tells the server the player was notified of these received invitations. */
    suspend fun fetchIncomingInvites(entries: List<SocialPlayerEntry>) = diffPlayers(entries)
    /** Tells the server the player was notified of these accepted invitations. */
    suspend fun fetchAcceptedOutgoing(entries: List<SocialPlayerEntry>) = fetchPlayers(entries)
}

/** The operations' names for the network service. */
typealias SocialNetworkClient = SocialNetworkService
typealias SocialApiClient = SocialNetworkService
typealias SocialService = SocialNetworkService

/** A player as the server describes it to the current player. */
typealias SocialPlayer = SocialPlayerServerEntry
typealias SocialPlayerRecord = SocialPlayerServerEntry
typealias SocialPlayerResponse = SocialPlayerServerEntry
