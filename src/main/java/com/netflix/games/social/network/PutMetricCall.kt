package com.netflix.games.social.network

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.FriendOperationMutation
import com.netflix.nfgsdk.internal.graphql.data.type.DuplicateInvitationErrorType as FriendOperationError
import com.netflix.nfgsdk.internal.graphql.data.type.SendInvitationErrorType as FriendOperationRejection
import com.netflix.nfgsdk.internal.graphql.data.type.FriendshipSendInvitationSuccessType as FriendOperationSuccess
import com.netflix.nfgsdk.internal.graphql.data.type.SendInvitationInput as FriendOperationInput
import com.netflix.nfgsdk.internal.graphql.data.type.ServerError as SharedFriendError
import com.netflix.nfgsdk.internal.graphql.data.type.AssociatedPlayerFriendshipLimitErrorType as SharedFriendFailure
import com.netflix.nfgsdk.internal.graphql.data.type.ResponseListener as SharedFriendRejection

class PutMetricCall(
    private val client: GraphQLClient,
    private val targetId: String,
) {
    /**
     * Only Apollo exceptions are caught, so any other exception reaches the caller.
     */
    suspend fun execute(): NetflixResult<SocialOperationResult> {
        try {
            val mutation = FriendOperationMutation(FriendOperationInput(targetId))
            val response = client.executeMutation(mutation)
            // dataAssertNoErrors throws when the response has GraphQL errors or no data, which
            // lands in the catch below; a null result alone returns code -1.
            val result = response.dataAssertNoErrors.result ?: return NetflixResult.withError(-1, "Empty response from server")
            // The result's GraphQL type tells which outcome the server reported.
            return when (result.__typename) {
                FriendOperationSuccess.type.name -> {
                    val friendId = result.onFriendOperationSuccess?.friendId
                    // A success without a friend id is still reported as a failure, with code -1.
                    friendId?.let {
                        SocialResultFactory.success(it)
                    } ?: SocialResultFactory.failure(-1, "Null friends id response from server")
                }
                FriendOperationError.type.name -> SocialResultFactory.failure(-6101, result.onError?.message)
                SharedFriendError.type.name -> SocialResultFactory.failure(-6105, result.onError?.message)
                // -6106 is also the code for any type name not matched below.
                FriendOperationRejection.type.name -> SocialResultFactory.failure(-6106, result.onFriendOperationRejection?.message)
                SharedFriendRejection.type.name -> SocialResultFactory.failure(-6111, result.onSharedFriendRejection?.message)
                SharedFriendFailure.type.name -> SocialResultFactory.failure(-6112, result.onSharedFriendFailure?.message)
                else -> SocialResultFactory.failure(-6106, "unknown error response from server")
            }
        } catch (e: ApolloException) {
            // Network failures map to -7; every other Apollo exception maps to -1.
            return NetflixResult.withError(
                if (e is ApolloNetworkException) -7 else -1, e.localizedMessage
            )
        }
    }
}
