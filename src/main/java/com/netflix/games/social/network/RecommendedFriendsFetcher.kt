/*
 * Fetches the current player's friend recommendations over GraphQL and maps each one to a
 * SocialPlayerRecord owned by currentUserId, with relationship SUGGESTED. Failures are returned as
 * a NetflixResult error instead of being thrown. Apollo exceptions are mapped to the numeric codes
 * in the companion, and missing data yields UNKNOWN_ERROR.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.SocialMapper
import com.netflix.games.social.db.SocialRelationship
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipRecommendedFriendsQuery

public class RecommendedFriendsFetcher(
    private val client: GraphQLClient,
    private val currentUserId: String
) {

    private val query = NgpFriendshipRecommendedFriendsQuery()

    suspend fun fetchRecommendedFriends(): NetflixResult<List<SocialPlayerRecord>> {
        // This is declared outside the try so the catch block can still read any server errors
        // when a step after the query throws.
        var response: ApolloResponse<NgpFriendshipRecommendedFriendsQuery.Data>? = null
        return try {
            response = client.query(query)
            // A null current player and a null recommendation list each return UNKNOWN_ERROR with
            // the same message. An empty list passes through and gives an empty successful result.
            val data = response.dataAssertNoErrors.ngpCurrentPlayer
                ?: return NetflixResult.withError(UNKNOWN_ERROR, "Empty response from server")
            val socialNodes = data.onNGPCurrentPlayer.friendshipRecommendations
                ?: return NetflixResult.withError(UNKNOWN_ERROR, "Empty response from server")
            val recommendedFriends = ArrayList<SocialPlayerRecord>()
            socialNodes.forEach { node ->
                val player = node.player
                val networkData = player.presenceFields.presence
                val status = SocialMapper.toPresenceStatus(networkData?.status)
                val profile = player.playerFields
                recommendedFriends.add(
                    SocialPlayerRecord(
                        currentUserId,
                        profile.id,
                        SocialRelationship.SUGGESTED,
                        profile.publicIdentity?.handle?.fullHandle,
                        profile.profileIcon?.onNGPPlayer_ProfileIcon?.url?.toString(),
                        status,
                        SocialMapper.presenceTimestamp(status, networkData?.activeAt.toString()),
                        networkData?.app?.game?.title,
                        networkData?.app?.game?.gameId,
                        null,
                        socialEvidences = SocialMapper.toSocialEvidence(player.socialEvidenceFields)
                    )
                )
            }
            NetflixResult.withData(recommendedFriends)
        } catch (exception: ApolloException) {
            // A network exception becomes NETWORK_ERROR (-7) and any other Apollo exception
            // becomes UNKNOWN_ERROR (-1), unless the response carried GraphQL errors.
            var errorCode = when (exception) {
                is ApolloNetworkException -> NETWORK_ERROR
                else -> UNKNOWN_ERROR
            }
            var message = exception.localizedMessage
            // When the server returned errors, only the first one decides the code. A reason
            // extension of INPUT_EXCEEDED_SIZE_LIMIT maps to INVALID_PARAMETERS (-2001), and any
            // other reason maps to NETWORK_ERROR. That error's message replaces the exception's
            // message.
            if (response != null) {
                val errors = response.errors
                if (!errors.isNullOrEmpty()) {
                    val reason = errors.get(0).extensions?.get("reason")
                    errorCode = if (reason == "INPUT_EXCEEDED_SIZE_LIMIT") INVALID_PARAMETERS else NETWORK_ERROR
                    message = errors[0].message
                }
            }
            NetflixResult.withError(errorCode, message)
        }
    }

    companion object {
        private const val UNKNOWN_ERROR = -1
        private const val NETWORK_ERROR = -7
        private const val INVALID_PARAMETERS = -2001
    }
}
