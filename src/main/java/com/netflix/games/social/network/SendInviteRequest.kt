/*
 * Sends the send-invitation mutation for one target id and folds the server's reply into a
 * NetflixResult. Each execute call builds a fresh mutation from targetId and runs it through the
 * client, and the object holds no other state. The reply's typename picks the outcome: success
 * yields the receiver id, and each known error type gets its own negative code with the server's
 * description. Apollo exceptions become -7 for network failures and -1 otherwise.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipSendInvitationMutation as FriendOperationMutation
import com.netflix.nfgsdk.internal.graphql.data.type.DuplicateInvitationErrorType as FriendOperationError
import com.netflix.nfgsdk.internal.graphql.data.type.SendInvitationErrorType as FriendOperationRejection
import com.netflix.nfgsdk.internal.graphql.data.type.FriendshipSendInvitationSuccessType as FriendOperationSuccess
import com.netflix.nfgsdk.internal.graphql.data.type.SendInvitationInput as FriendOperationInput
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendship_FriendshipAlreadyExistsError as SharedFriendError
import com.netflix.nfgsdk.internal.graphql.data.type.AssociatedPlayerFriendshipLimitErrorType as SharedFriendFailure
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendship_CurrentPlayerFriendshipLimitError as SharedFriendRejection

class SendInviteRequest(
    private val client: GraphQLClient,
    private val targetId: String,
) {
    /**
     * fetch only forwards to execute, so both names give the same result.
     */
    suspend fun fetch() = execute()

    suspend fun execute(): NetflixResult<SocialOperationResult> {
        try {
            val mutation = FriendOperationMutation(FriendOperationInput(targetId))
            val response = client.mutate(mutation)
            // A null field returns -1 with a fixed message, while GraphQL errors in the response
            // make dataAssertNoErrors throw into the catch.
            val result = response.dataAssertNoErrors.ngpFriendshipSendInvitation ?: return NetflixResult.withError(-1, "Empty response from server")
            // The result's GraphQL type tells which outcome the server reported.
            return when (result.typename) {
                FriendOperationSuccess.type.name -> {
                    // A success type without a receiverId is still reported as a failure with code
                    // -1.
                    val friendId = result.onSendInvitationSuccess?.receiverId
                    friendId?.let {
                        SocialOperationResults.success(it)
                    } ?: SocialOperationResults.error(-1, "Null friends id response from server")
                }
                FriendOperationError.type.name -> SocialOperationResults.error(-6101, result.onDuplicateInvitationError?.description)
                // The already-friends type maps to -6105 here, while -6101 above is for the
                // duplicate-invitation type.
                SharedFriendError.type.name -> SocialOperationResults.error(-6105, result.onFriendshipAlreadyExistsError?.description)
                // The else branch reuses -6106 with a fixed message, so an unknown type cannot be
                // told apart from this one by its code alone.
                FriendOperationRejection.type.name -> SocialOperationResults.error(-6106, result.onSendInvitationError?.description)
                SharedFriendRejection.type.name -> SocialOperationResults.error(-6111, result.onCurrentPlayerFriendshipLimitError?.description)
                SharedFriendFailure.type.name -> SocialOperationResults.error(-6112, result.onAssociatedPlayerFriendshipLimitError?.description)
                else -> SocialOperationResults.error(-6106, "unknown error response from server")
            }
        } catch (e: ApolloException) {
            return NetflixResult.withError(
                if (e is ApolloNetworkException) -7 else -1, e.localizedMessage
            )
        }
    }
}
