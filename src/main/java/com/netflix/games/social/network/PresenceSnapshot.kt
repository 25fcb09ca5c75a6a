/*
 * Fetches presence for a list of player ids in one GraphQL query and returns a map from player id
 * to a per-player result. load walks the ngpPlayers list and turns each known entry type into
 * either a PresenceInfo or an error code. A failure for some players therefore still yields an
 * overall success. Apollo exceptions become an overall error, and GraphQL errors in the response
 * can change its code.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.PresenceInfo
import com.netflix.games.social.PresenceInfoResult
import com.netflix.games.social.PresenceInfoResults
import com.netflix.games.social.PresenceStatus
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayersPresenceQuery
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerNotFoundError as PlayerNotFoundErrorType
import com.netflix.nfgsdk.internal.graphql.data.type.NgpPlayer as PlayerPresenceType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayerLookupError as PresenceNotFoundErrorType
import com.netflix.nfgsdk.internal.graphql.data.type.PresenceStatus as PresenceStatusType

class PresenceSnapshot(
  private val metrics: GraphQLClient,
  playerIds: List<String>,
) {
  /**
   * Duplicate ids are dropped before the query is built, so ["a","a","b"] asks for two players.
   */
  private val query = NgpPlayersPresenceQuery(playerIds.distinct())

  suspend fun load(): NetflixResult<Map<String, PresenceInfoResult>> {
    var response: ApolloResponse<NgpPlayersPresenceQuery.Data>? = null
    try {
      response = metrics.query(query)
      val data = response.dataAssertNoErrors
      val playerPresences =
        data.ngpPlayers ?: return NetflixResult.withError(-1, "Empty response from server")

      val resultMap = mutableMapOf<String, PresenceInfoResult>()
      playerPresences.forEach { presence ->
        when (presence.__typename) {
          // An entry whose id is null is skipped and leaves no key in the map. A later entry with
          // the same id overwrites an earlier one.
          PlayerPresenceType.type.name ->
            presence.onNGPPlayer?.id?.let { player ->
              val status =
                if (presence.onNGPPlayer!!.presence?.status == PresenceStatusType.ONLINE)
                  PresenceStatus.ONLINE
                else PresenceStatus.OFFLINE
              // When the player has no presence, isActive stays null and status falls back to
              // OFFLINE, as it does for any value other than ONLINE.
              val isActive = presence.onNGPPlayer!!.presence?.isPlayingSameGame
              resultMap[player] = PresenceInfoResults.of(PresenceInfo(player, status, isActive))
            }
          PlayerNotFoundErrorType.type.name -> {
            presence.onNGPPlayerNotFoundError!!.let { player ->
              Log.d("nf_playersPresenceRequest", "Player ${player.playerId} not found")
              resultMap[player.playerId] = PresenceInfoResults.of(-8001)
            }
          }
          PresenceNotFoundErrorType.type.name -> {
            presence.onNGPPlayerLookupError!!.let { player ->
              Log.d("nf_playersPresenceRequest", "Player ${player.playerId} not found")
              resultMap[player.playerId] = PresenceInfoResults.of(-8002)
            }
          }
          else ->
            Log.d("nf_playersPresenceRequest", "Unknown type ${presence.__typename} returned")
        }
      }
      // Ids whose entries had an unrecognised type were only logged, so they are absent from this
      // map.
      return NetflixResult.withData(resultMap)
    } catch (e: ApolloException) {
      var errorCode: Int = if (e is ApolloNetworkException) -7 else -1
      var errorMessage: String? = e.localizedMessage
      // GraphQL errors in the response override both the code and the message.
      response?.errors?.let {
        // An empty error list keeps the exception's code and message. If the first error has
        // reason INPUT_EXCEEDED_SIZE_LIMIT and message "too many", the result is (-2001, "too
        // many"), and any other reason gives -7.
        if (it.isNotEmpty()) {
          errorMessage = it.first().message
          val errorReason = it.first().extensions?.get("reason")
          if (errorReason == "INPUT_EXCEEDED_SIZE_LIMIT") {
            errorCode = -2001
          } else {
            errorCode = -7
          }
        }
      }
      return NetflixResult.withError(errorCode, errorMessage)
    }
  }

  companion object
}
