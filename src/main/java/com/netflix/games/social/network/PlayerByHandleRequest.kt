/*
 * Looks up one player through a GraphQL query and turns the reply into a NetflixResult that holds
 * either a SocialPlayer or an error code. The query is built once in the constructor. fetchPlayer
 * executes it and branches on the typename of the returned union. A player is mapped field by
 * field through SocialMapper, while the two known error types and any unknown type become error
 * results. Apollo failures, including GraphQL errors raised while reading the data, are caught and
 * turned into numeric status codes.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.SocialMapper
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient as GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerByHandleQuery
import com.netflix.nfgsdk.internal.graphql.data.type.NgpPlayer as Player
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayerInput as PlayerHandleInput
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayerLookupError as PlayerLookupFailedError
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerNotFoundError

class PlayerByHandleRequest(
    private val client: GraphQlClient,
    private val playerId: String,
    token: String,
) {
    /**
     * Only token is sent to the server: the first input field is left Absent, and because token is
     * a non-null String, presentIfNotNull always makes it Present. playerId never reaches the
     * server.
     */
    private val query = NgpPlayerByHandleQuery(
        PlayerHandleInput(
            Optional.Absent,
            Optional.presentIfNotNull(token)
        )
    )

    suspend fun fetchPlayer(): NetflixResult<SocialPlayer> {
        // This is declared outside try so the catch block can read the server's errors. It stays
        // null when execute itself throws.
        var responseData: ApolloResponse<NgpPlayerByHandleQuery.Data>? = null
        return try {
            responseData = client.execute(query)
            // If the reply carries GraphQL errors, dataAssertNoErrors throws an ApolloException,
            // and control reaches the catch with responseData already set. A null ngpPlayer
            // returns -1 instead.
            val responseBody =
                responseData.dataAssertNoErrors.ngpPlayer
                    ?: return NetflixResult.withError(-1, "Empty response from server")
            when (responseBody.typename) {

                Player.type.name -> {
                    // The typename matched the player type, so the inline player fragment is
                    // expected to be filled here.
                    val player = responseBody.onPlayer!!
                    val status = SocialMapper.toPresenceStatus(player.presenceFragment.presence?.status)
                    val relationship = SocialMapper.toRelationship(
                        player.socialEvidenceFields.socialEvidence.map { it.type },
                        player.friendshipFields.friendship.status,
                        player.blockFields.block.status,
                    )
                    // When the block has a createdAt, it is turned into a string and parsed into
                    // the blocked timestamp. With no block date the value stays null.
                    val updatedAt = player.blockFields.block.createdAt
                        ?.toString()
                        ?.let { SocialMapper.parseTimestamp(it) }
                    // playerId comes from the constructor, not the response. A missing presence
                    // timestamp is passed on as the text "null" through toString.
                    return NetflixResult.withData(
                        SocialPlayer(
                            playerId,
                            player.playerFields.id,
                            relationship,
                            player.playerFields.publicIdentity?.handle?.fullHandle,
                            player.playerFields.profileIcon?.onNGPPlayer_ProfileIcon?.url?.toString(),
                            status,
                            SocialMapper.lastSeenAt(status, (player.presenceFragment.presence?.activeAt).toString()),
                            player.presenceFragment.presence?.app?.game?.title,
                            player.presenceFragment.presence?.app?.game?.gameId,
                            null,
                            playerBlockedTimestamp = updatedAt,
                            socialEvidences = SocialMapper.toEvidence(player.socialEvidenceFields),
                        )
                    )
                }
                PlayerNotFoundError.type.name -> return NetflixResult.withError(
                    StatusCode.SOCIAL_INTERNAL_PLAYER_NOT_FOUND.value,
                    "Empty response from server"
                )
                PlayerLookupFailedError.type.name -> return NetflixResult.withError(
                    StatusCode.SOCIAL_INTERNAL_PLAYER_LOOKUP_FAILED.value,
                    "Empty response from server"
                )
                else -> {
                    Log.d("nf_social_playerByHandleRequest", "Unknown type ${responseBody.typename} returned")
                    return NetflixResult.withError(
                        -1,
                        "Unknown type ${responseBody.typename} returned"
                    )
                }
            }
        } catch (e: ApolloException) {
            // Worked cases: a network failure with no reply gives -7, and any other Apollo failure
            // with no errors gives -1. A reply whose first error has reason
            // INPUT_EXCEEDED_SIZE_LIMIT gives -2001, and any other error list gives -7, whatever
            // the exception type.
            var statusCode = -1
            if (e is ApolloNetworkException) {
                statusCode = -7
            }
            var message = e.localizedMessage
            if (responseData != null && responseData.errors?.isNotEmpty() == true) {
                // Input rejected for its size gets its own status code
                statusCode = if (responseData.errors?.get(0)?.extensions?.get("reason") == "INPUT_EXCEEDED_SIZE_LIMIT") -2001 else -7
                // With errors present, the message comes from the first GraphQL error instead of
                // the exception.
                message = responseData.errors?.get(0)?.message
            }
            NetflixResult.withError(statusCode, message)
        }
    }

    companion object
}
