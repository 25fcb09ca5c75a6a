/*
 * Sends a mutation built from a single ucid and reports the returned sender id as a
 * SocialOperationResult. send only delegates to fetch. fetch branches on the reply's type name:
 * success maps to the sender id, and each known error type maps to its own code and description.
 * Apollo exceptions become -7 for network failures and -1 otherwise.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.RejectInvitationMutation as FriendIdMutation
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendship_InvitationNotFoundError as FriendIdErrorType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendship_RejectInvitationInput as FriendIdInput
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendshipRejectInvitationSuccessType as FriendIdSuccessType
import com.netflix.nfgsdk.internal.graphql.data.type.RejectInvitationErrorType

class FriendIdLookup(private val metrics: GraphQLClient, private val ucid: String) {
  suspend fun send() = fetch()

  suspend fun fetch(): NetflixResult<SocialOperationResult> {
    try {
      val query = FriendIdMutation(FriendIdInput(ucid))
      val data = metrics.mutate(query).dataAssertNoErrors
      // A null result field in otherwise valid data is returned as an error instead of being
      // thrown.
      val response = data.ngpFriendship_rejectInvitation ?: return NetflixResult.withError(-1, "Empty response from server")
      return when (response.typename) {
        FriendIdSuccessType.type.name -> {
          // A success reply without a sender id is still reported as an error, so a success result
          // never carries a null id.
          val friendsId =
            response.onSuccess?.senderId ?: return SocialOperationResults.error(
              -1,
              "Null friends id response from server",
            )
          SocialOperationResults.success(friendsId)
        }
        FriendIdErrorType.type.name ->
          SocialOperationResults.error(-6101, response.onNotFound?.description)
        RejectInvitationErrorType.type.name ->
          SocialOperationResults.error(-6107, response.onError?.description)
        else -> SocialOperationResults.error(-6107, "unknown error response from server")
      }
    } catch (e: ApolloException) {
      return NetflixResult.withError(
        if (e is ApolloNetworkException) -7 else -1,
        e.localizedMessage,
      )
    }
  }
}
