/*
 * Fetches one player's social profile by id over GraphQL and turns the reply into a NetflixResult
 * holding a SocialPlayerServerEntry or an error code and message. The query is built once from the
 * target ucid when the object is constructed. execute sends it, and on success hands the player
 * list to playerByIdRequest. That method branches on the returned entry's GraphQL type name and
 * uses SocialDataMapper to convert presence, relationship, evidence and timestamps. Any
 * ApolloException thrown along the way becomes an error result instead of propagating.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.SocialDataMapper
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayersSocialQuery as PlayerByIdQuery
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayerLookupError as PlayerLookupResponse
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerNotFoundError as PlayerNotFoundResponse
import com.netflix.nfgsdk.internal.graphql.data.type.NgpPlayer as PlayerResponse
import kotlinx.coroutines.coroutineScope

internal class PlayerByIdRequest (
        private val client: GraphQLClient,
        private val profileUcid: String,
        private val ucid: String
) {
    /**
     * The query lists exactly one ucid, so the server reply is expected to hold one entry for it.
     */
    val query = PlayerByIdQuery(listOf(ucid))

    suspend fun execute(): NetflixResult<SocialPlayerServerEntry> = coroutineScope {
        // Declared outside the try so the catch block can inspect server errors when the query
        // returned but its data was then rejected.
        var response: ApolloResponse<PlayerByIdQuery.Data>? = null
        try {
            response = client.query(query)

            // The value of this last expression becomes the result of execute on the success path.
            playerByIdRequest(response.dataAssertNoErrors.ngpPlayers)
        } catch(e: ApolloException) {
            // Starts at -1 with the exception's own message; later steps may replace both.
            var errorCode = -1
            var errorMessage = e.localizedMessage

            // A transport failure gets -7; if no response was ever received, response stays null
            // and this code and message are final.
            if (e is ApolloNetworkException) {
                errorCode = -7
            }

            // When a response exists with errors, only the first error decides the code and
            // supplies the message, overriding the exception-based values. For example, a first
            // error whose reason extension is INPUT_EXCEEDED_SIZE_LIMIT yields -2001 with that
            // error's message.
            response?.errors?.let { errors ->
                if (errors.isNotEmpty()) {
                    if (errors[0].extensions?.get("reason") == "INPUT_EXCEEDED_SIZE_LIMIT") {
                        errorCode = -2001
                    } else if (errors[0].extensions?.get("errorType") == "INTERNAL") {
                        errorCode = -1
                    } else {
                        // any other server error is reported with the network error code
                        errorCode = -7
                    }
                    errorMessage = errors[0].message
                }
            }

            NetflixResult.withError(
                    errorCode,
                    errorMessage
            )
        }
    }

    private fun playerByIdRequest(result: List<PlayerByIdQuery.NgpPlayer>?): NetflixResult<SocialPlayerServerEntry> {
        // A null player list is reported with the generic -1 code.
        if (result == null) {
            return NetflixResult.withError(
                    -1,
                    "Empty response from server"
            )
        }

        // Only the first entry is read, matching the single id sent in the query.
        val entry = result[0]

        // The entry is a GraphQL union, so its typename is compared against the generated schema
        // type names to pick how to handle it.
        return when (entry.typename) {
            PlayerResponse.type.name -> {
                val player = entry.onPlayer!!
                val presence = SocialDataMapper.toPresenceStatus(player.presenceFields.presence?.status)
                val socialRelationship = SocialDataMapper.toSocialRelationship(
                        player.socialEvidenceFields.socialEvidence.map { it.type },
                        player.friendshipFields.friendship.status,
                        player.blockFields.block.status
                )
                // The block time is parsed only when the server sent a creation time; otherwise it
                // stays null.
                val playerBlockedTimestamp = player.blockFields.block.createdAt?.toString()?.let {
                    SocialDataMapper.parseTimestamp(it)
                }
                NetflixResult.withData(
                        SocialPlayerServerEntry(
                                currentProfileUcid = profileUcid,
                                ucid = player.playerFields.id,
                                socialRelationship = socialRelationship,
                                handle = player.playerFields.publicIdentity?.handle?.fullHandle,
                                avatarUrl = player.playerFields.profileIcon?.onNGPPlayer_ProfileIcon?.url?.toString(),
                                presence = presence,
                                presenceLatestTimestamp = SocialDataMapper.presenceTimestamp(
                                        presence,
                                        player.presenceFields.presence?.activeAt.toString()
                                ),
                                presenceAppTitle = player.presenceFields.presence?.app?.game?.title,
                                presenceAppId = player.presenceFields.presence?.app?.game?.gameId,
                                playerConnectedTimestamp = null,
                                playerBlockedTimestamp = playerBlockedTimestamp,
                                socialEvidences = SocialDataMapper.toSocialEvidences(player.socialEvidenceFields)
                        )
                )
            }
            // A missing player maps to the SDK's player-not-found status code.
            PlayerNotFoundResponse.type.name -> {
                NetflixResult.withError(
                        StatusCode.SOCIAL_INTERNAL_PLAYER_NOT_FOUND.value,
                        "Empty response from server"
                )
            }
            // A failed lookup maps to its own status code, separate from not-found.
            PlayerLookupResponse.type.name -> {
                NetflixResult.withError(
                        StatusCode.SOCIAL_INTERNAL_PLAYER_LOOKUP_FAILED.value,
                        "Empty response from server"
                )
            }
            else -> {
                // An unrecognised type name is logged under this class's tag and reported as a -1
                // error with the same text.
                Log.error(
                        logTag,
                        "Unknown type ${entry.typename} returned"
                )
                NetflixResult.withError(
                        -1,
                        "Unknown type ${entry.typename} returned"
                )
            }
        }
    }

    companion object {
        private const val logTag = "nf_social_playerByIdRequest"
    }
}
