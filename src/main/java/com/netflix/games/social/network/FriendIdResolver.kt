/*
 * Sends the remove-friend GraphQL mutation for one friendId and turns the reply into a
 * SocialOperationResult. resolve() builds and sends the mutation, then branches on the returned
 * __typename. Success yields the player id from the reply. The not-found and remove-friend error
 * types yield -6103 and -6109 with the server's description, and any other type yields -6109 with
 * a fixed message. Apollo exceptions from sending or from reading the data go through failure.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipRemoveFriendMutation as AddFriendMutation
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendship_FriendshipNotFoundError as AddFriendError
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendship_RemoveFriendError as AddFriendFailure
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendshipRemoveFriendInput as AddFriendInput
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendship_RemoveFriendSuccess as AddFriendSuccess

internal class FriendIdResolver(private val client: GraphQLClient, private val friendId: String) {

  suspend fun resolve(): NetflixResult<SocialOperationResult> {
    val response = try {
      val input = AddFriendInput(friendId)
      client.mutate(AddFriendMutation(input))
    } catch (e: ApolloException) {
      return failure(e)
    }
    try {
      val responseData = response.dataAssertNoErrors
      // A null payload returns -1 through NetflixResult directly rather than through
      // SocialOperationResults.
      val gen = responseData.ngpFriendship_removeFriend ?: return NetflixResult.withError(-1, "Empty response from server")
      when (gen.__typename) {
        AddFriendSuccess.type.name -> {
          // A success without a playerId is reported as error -1. The returned id comes from the
          // server, not from friendId.
          val addFriend = gen.onNGPFriendship_RemoveFriendSuccess?.playerId ?: return SocialOperationResults.error(
            -1,
            "Null friends id response from server"
          )
          return SocialOperationResults.success(addFriend)
        }
        AddFriendError.type.name -> {
          return SocialOperationResults.error(-6103, gen.onNGPFriendship_FriendshipNotFoundError?.description)
        }
        AddFriendFailure.type.name -> {
          return SocialOperationResults.error(-6109, gen.onNGPFriendship_RemoveFriendError?.description)
        }
        else -> { return SocialOperationResults.error(-6109, "unknown error response from server") }
      }
    } catch (e: ApolloException) {
      return failure(e)
    }
  }

  /**
   * Takes only the exception and never reads response errors: -7 for network exceptions, else -1,
   * with the exception's localized message.
   */
  private fun <T> failure(e: ApolloException): NetflixResult<T> {
    val errorCode =
      if (e is ApolloNetworkException) -7 else -1
    val message = e.localizedMessage
    return NetflixResult.withError(errorCode, message)
  }

}
