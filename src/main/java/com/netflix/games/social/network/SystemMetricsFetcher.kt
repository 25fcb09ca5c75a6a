package com.netflix.games.social.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.SocialMapper
import com.netflix.games.social.db.SocialRelationship
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipRecommendedFriendsQuery

public class SystemMetricsFetcher(
    private val client: GraphQLClient,
    private val currentUserId: String
) {

    private val query = NgpFriendshipRecommendedFriendsQuery()

    suspend fun fetchMetrics(): NetflixResult<List<SocialPlayerRecord>> {
        // Declared outside the try so the catch can read GraphQL errors from a response that
        // arrived but failed dataAssertNoErrors.
        var response: ApolloResponse<NgpFriendshipRecommendedFriendsQuery.Data>? = null
        return try {
            response = client.query(query)
            // A missing player list or edge list is reported as UNKNOWN_ERROR instead of an
            // exception. An empty edge list still succeeds with an empty result.
            val data = response.dataAssertNoErrors.suggestedPlayers
                ?: return NetflixResult.withError(UNKNOWN_ERROR, "Empty response from server")
            val socialNodes = data.players?.edges
                ?: return NetflixResult.withError(UNKNOWN_ERROR, "Empty response from server")
            val collectors = ArrayList<SocialPlayerRecord>()
            socialNodes.forEach { node ->
                val socialSystemMetric = node.node
                val networkData = socialSystemMetric.presenceFragment.presence
                val status = SocialMapper.toPresenceStatus(networkData?.status)
                // Stays null when the latest session has no game id.
                val latestSessionGameId = socialSystemMetric.latestSession.game.id?.toString()
                    ?.let { SocialMapper.parseLong(it) }
                val profile = socialSystemMetric.profileFragment
                collectors.add(
                    SocialPlayerRecord(
                        currentUserId,
                        profile.id,
                        SocialRelationship.SUGGESTED,
                        profile.avatar?.image?.url,
                        profile.gamerProfile?.handle?.value.toString(),
                        status,
                        SocialMapper.presenceTimestamp(status, networkData?.lastSeen.toString()),
                        networkData?.activity?.game?.title,
                        networkData?.activity?.game?.gameId,
                        null,
                        callerLatestSessionGameId = latestSessionGameId,
                        sources = SocialMapper.toSocialEvidence(socialSystemMetric.evidence)
                    )
                )
            }
            NetflixResult.withData(collectors)
        } catch (exception: ApolloException) {
            var errorCode = when (exception) {
                is ApolloNetworkException -> NETWORK_ERROR
                else -> UNKNOWN_ERROR
            }
            var message = exception.localizedMessage
            // Server errors take precedence over the exception's own code and message, and only
            // the first error is consulted.
            if (response != null) {
                val errors = response.errors
                if (!errors.isNullOrEmpty()) {
                    val reason = errors.get(0).extensions?.get("reason")
                    // INPUT_EXCEEDED_SIZE_LIMIT maps to INVALID_PARAMETERS. Any other server error
                    // becomes NETWORK_ERROR, even for a non-network exception.
                    errorCode = if (reason == "INPUT_EXCEEDED_SIZE_LIMIT") INVALID_PARAMETERS else NETWORK_ERROR
                    message = errors[0].message
                }
            }
            NetflixResult.withError(errorCode, message)
        }
    }

    companion object {
        /**
         * Error codes are negative.
         */
        private const val UNKNOWN_ERROR = -1
        private const val NETWORK_ERROR = -7
        private const val INVALID_PARAMETERS = -2001
    }
}
