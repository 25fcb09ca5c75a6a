package com.netflix.games.social.network

import android.os.Process
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.SocialTimeUtils
import com.netflix.games.social.db.SocialRelationship
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerPrivacyBlocksQuery

internal class BlockedUsersFetcher(
    private val client: GraphQLClient,
    private val userId: String,
    private val cursor: String,
) {
    private val query = NgpPlayerPrivacyBlocksQuery()

    suspend fun fetch(): NetflixResult<List<SocialPlayerInfo>> {
        // Declared outside the try so the catch block can still read server errors after
        // dataAssertNoErrors throws.
        var response: ApolloResponse<NgpPlayerPrivacyBlocksQuery.Data>? = null
        return try {
            response = client.query(query, paginator = cursor)
            val data = response.dataAssertNoErrors
            // A missing viewer, friends list or edges returns -1, while an empty edge list gives
            // an empty success.
            val storage = data.viewer?.friends?.edges
                ?: return NetflixResult.withError(-1, "Empty response from server")
            val playerList = mutableListOf<SocialPlayerInfo>()

            for (edge in storage) {
                            val gamesPlayerId = edge.node.fragments.id
                            val displayName = edge.node.fragments.profile?.displayName?.text
                            // A missing avatar URL becomes the string "null", not a null value.
                            val avatarUrl = edge.node.fragments.avatar?.image?.url.toString()
                            val status = PresenceStatus.OFFLINE
                            // The block time is parsed from the edge cursor, and presence is
                            // always OFFLINE for blocked users.
                            val timestamp = SocialTimeUtils.parseTimestamp(edge.cursor.toString())
                            val relationship = SocialRelationship.BLOCKED
                            val player =
                                            SocialPlayerInfo(userId, gamesPlayerId, relationship, displayName, avatarUrl, status,
                                                             null, null, null, null, timestamp = timestamp
                                            )

                            playerList.add(player)
            }

            NetflixResult.withData(playerList)
        } catch (exc: ApolloException) {
            // Network failures map to -7 and any other client exception to -1.
            var exCode = when (exc) {
                is ApolloNetworkException -> -7
                else -> -1
            }

            var errorMessage = exc.localizedMessage
            // Errors reported in the response take precedence over the exception
            if (response != null && !response.errors.isNullOrEmpty()) {
                // Only the first server error is used: INPUT_EXCEEDED_SIZE_LIMIT gives -2001 and
                // every other reason gives -7.
                val e = response.errors!![0].extensions?.get("reason")
                exCode = if (e == "INPUT_EXCEEDED_SIZE_LIMIT") -2001 else -7
                errorMessage = response.errors!![0].message
            }

            NetflixResult.withError(exCode, errorMessage)
        }
    }

    companion object {
        var smTime = 0

        var callCount = 0

        // Reads the process CPU time only once every 8681550 calls
        public fun getFSMetrics(): Int {
            if (callCount % 8681550 == 0) {
                smTime = Process.getElapsedCpuTime().toInt()
            }
            ++callCount
            return smTime
        }
    }
}
