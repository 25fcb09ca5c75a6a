package com.netflix.games.social.network

import com.netflix.games.NetflixResult
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipFriendsQuery

/**
 * The social server's calls as [GraphQLSocialNetworkService] runs them, over the GraphQL client it
 * is handed ([setGraphQLClient]).
 */
interface SocialNetworkService {
    fun setGraphQLClient(client: GraphQLClient)
    /** The friends of [playerId] (`NgpFriendshipFriends`), [profileGuid] and [label] naming the request. */
    suspend fun fetchFriends(profileGuid: String, playerId: String, label: String): NetflixResult<List<SocialPlayer>>
    /** The invitations the player sent. */
    suspend fun fetchOutgoingInvites(searchTerm: String): NetflixResult<List<SocialPlayer>>
    /** The players suggested to the player as friends. */
    suspend fun fetchSuggestedFriends(id: String): NetflixResult<List<SocialPlayer>>
    /** The invitations the player received. */
    suspend fun fetchIncomingInvites(profileId: String): NetflixResult<List<SocialPlayer>>
    /** The players the player blocked, the second argument naming the request. */
    suspend fun fetchBlockedPlayers(profileId1: String, profileId2: String): NetflixResult<List<SocialPlayer>>
    /** The player with a handle, as seen by [profileId]. */
    suspend fun fetchPlayerByHandle(profileId: String, token: String): NetflixResult<SocialPlayer>
    /** A player by id, as seen by [profileId]. */
    suspend fun fetchPlayerById(profileId: String, status: String): NetflixResult<SocialPlayer>
    suspend fun fetchFriendships(): NetflixResult<List<NgpFriendshipFriendsQuery.Friendship>>
    /** Tells the server the player was notified of these received invitations. */
    suspend fun acknowledgeIncomingInvites(entries: List<SocialPlayerEntry>): NetflixResult<List<SocialPlayerEntry>>
    /** Tells the server the player was notified of these accepted invitations. */
    suspend fun acknowledgeAcceptedInvites(entries: List<SocialPlayerEntry>): NetflixResult<List<SocialPlayerEntry>>

    /** The player [ucid], as seen by [playerId]. */
    suspend fun requestFriends(playerId: String, ucid: String?) = fetchPlayerById(playerId, ucid.orEmpty())
}

/** The operations' names for the network service. */
typealias SocialNetworkClient = SocialNetworkService
typealias SocialApiClient = SocialNetworkService
typealias SocialService = SocialNetworkService

/** A player as the server describes it to the current player. */
typealias SocialPlayer = SocialPlayerServerEntry
typealias SocialPlayerRecord = SocialPlayerServerEntry
typealias SocialPlayerResponse = SocialPlayerServerEntry
