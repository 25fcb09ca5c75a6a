/*
 * Fetches the current player's block list through a GraphQL query and turns each block edge into a
 * SocialPlayerServerEntry owned by userId, wrapped in a NetflixResult. fetch runs the query, maps
 * edges in server order and turns Apollo failures into negative error codes, letting the first
 * GraphQL error in the response replace the exception's code and message. The companion object
 * holds two mutable counters shared by every instance and returns a CPU-time reading refreshed by
 * call count.
 */
package com.netflix.games.social.network

import android.os.Process
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.SocialUtil
import com.netflix.games.social.db.SocialRelationship
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerPrivacyBlocksQuery

internal class BlockedUsersFetcher(
    private val client: GraphQLClient,
    private val userId: String,
    private val cursor: String,
) {
    private val query = NgpPlayerPrivacyBlocksQuery()

    suspend fun fetch(): NetflixResult<List<SocialPlayerServerEntry>> {
        // Declared outside the try so the catch block can still read the response when
        // dataAssertNoErrors throws; it stays null if client.query itself throws, and then only
        // the exception decides the code and message.
        var response: ApolloResponse<NgpPlayerPrivacyBlocksQuery.Data>? = null
        return try {
            // The query object takes no arguments; cursor reaches the client only as the label.
            response = client.query(query, label = cursor)
            val data = response.dataAssertNoErrors
            val storage = data.ngpCurrentPlayer?.onNGPCurrentPlayer?.blocks
                ?: return NetflixResult.withError(-1, "Empty response from server")
            val playerList = mutableListOf<SocialPlayerServerEntry>()

            for (edge in storage) {
                            val gamesPlayerId = edge.player.playerFields.id
                            val displayName = edge.player.playerFields.publicIdentity?.handle?.fullHandle
                            val avatarUrl = edge.player.playerFields.profileIcon?.onNGPPlayer_ProfileIcon?.url?.toString()
                            val status = PresenceStatus.OFFLINE
                            // createdAt is converted from its RFC 3339 text form and stored as
                            // playerBlockedTimestamp.
                            val timestamp = SocialUtil.convertRfc3339ToUnixTime(edge.createdAt.toString())
                            val relationship = SocialRelationship.BLOCKED
                            val player =
                                            SocialPlayerServerEntry(userId, gamesPlayerId, relationship, displayName, avatarUrl, status,
                                                             null, null, null, null, playerBlockedTimestamp = timestamp
                                            )

                            playerList.add(player)
            }

            NetflixResult.withData(playerList)
        } catch (exc: ApolloException) {
            var exCode = when (exc) {
                is ApolloNetworkException -> -7
                else -> -1
            }

            var errorMessage = exc.localizedMessage
            // Errors reported in the response take precedence over the exception
            if (response != null && !response.errors.isNullOrEmpty()) {
                val e = response.errors!![0].extensions?.get("reason")
                // Only the first error's reason is checked: "INPUT_EXCEEDED_SIZE_LIMIT" gives
                // -2001, and any other reason or none gives -7, even when the exception itself was
                // not a network one.
                exCode = if (e == "INPUT_EXCEEDED_SIZE_LIMIT") -2001 else -7
                errorMessage = response.errors!![0].message
            }

            NetflixResult.withError(exCode, errorMessage)
        }
    }

    companion object {
        /**
         * Cached CPU time returned between refreshes; it starts at 0 and is shared by every caller
         * of getFSMetrics.
         */
        var smTime = 0

        var callCount = 0

        // Reads the process CPU time only once every 8681550 calls
        public fun getFSMetrics(): Int {
            // callCount starts at 0, so the first call reads the time; calls 2 to 8681550 return
            // the cached value, and call 8681551 reads again.
            if (callCount % 8681550 == 0) {
                smTime = Process.getElapsedCpuTime().toInt()
            }
            ++callCount
            return smTime
        }
    }
}
