package com.netflix.games.social.network

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.FriendTargetMutation
import com.netflix.nfgsdk.internal.graphql.data.type.ResponseDelivery as FriendTargetError
import com.netflix.nfgsdk.internal.graphql.data.type.AcceptInvitationInput as FriendTargetInput
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendshipAcceptInvitationErrorType as FriendTargetRejection
import com.netflix.nfgsdk.internal.graphql.data.type.ResponseErrorListener as FriendTargetSuccess
import com.netflix.nfgsdk.internal.graphql.data.type.ServerError as SharedFriendError
import com.netflix.nfgsdk.internal.graphql.data.type.AssociatedPlayerFriendshipLimitErrorType as SharedFriendFailure
import com.netflix.nfgsdk.internal.graphql.data.type.ResponseListener as SharedFriendRejection

class MetricDiffCall(
    private val client: GraphQLClient,
    private val targetId: String,
) {
    /**
     * Only Apollo exceptions are caught, so any other exception reaches the caller.
     */
    suspend fun execute(): NetflixResult<SocialOperationResult> {
        try {
            val mutation = FriendTargetMutation(FriendTargetInput(targetId))
            val response = client.executeMutation(mutation)
            // dataAssertNoErrors throws on GraphQL errors or missing data, which the catch
            // handles; a null result alone returns code -1.
            val result = response.dataAssertNoErrors.result ?: return NetflixResult.withError(-1, "Empty response from server")
            // The result's GraphQL type tells which outcome the server reported.
            return when (result.__typename) {
                FriendTargetSuccess.type.name -> {
                    val friendId = result.onFriendTargetSuccess?.friendId
                    // A success without a friend id is still reported as a failure, with code -1.
                    friendId?.let {
                        SocialResultFactory.success(it)
                    } ?: SocialResultFactory.failure(-1, "Null friends id response from server")
                }
                FriendTargetError.type.name -> SocialResultFactory.failure(-6101, result.onFriendTargetError?.message)
                SharedFriendError.type.name -> SocialResultFactory.failure(-6102, result.onSharedFriendError?.message)
                // -6104 is also the code for any type name not matched below.
                FriendTargetRejection.type.name -> SocialResultFactory.failure(-6104, result.onFriendTargetRejection?.message)
                SharedFriendRejection.type.name -> SocialResultFactory.failure(-6113, result.onSharedFriendRejection?.message)
                SharedFriendFailure.type.name -> SocialResultFactory.failure(-6114, result.onSharedFriendFailure?.message)
                else -> SocialResultFactory.failure(-6104, "unknown error response from server")
            }
        } catch (e: ApolloException) {
            // Network failures map to -7; every other Apollo exception maps to -1.
            return NetflixResult.withError(if (e is ApolloNetworkException) -7 else -1, e.localizedMessage)
        }
    }
}
