/*
 * Sends the accept-invitation mutation for one invitation id and turns the server's reply into a
 * NetflixResult. Each execute call builds a fresh mutation from targetId and runs it through the
 * client, and the object keeps no other state. The reply's __typename picks the branch: success
 * yields the sender id, each known error type gets its own negative code with the server's
 * description, and Apollo failures are handled in the catch.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipAcceptInvitationMutation as FriendTargetMutation
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendship_InvitationNotFoundError as FriendTargetError
import com.netflix.nfgsdk.internal.graphql.data.type.AcceptInvitationInput as FriendTargetInput
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendshipAcceptInvitationErrorType as FriendTargetRejection
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendship_AcceptInvitationSuccess as FriendTargetSuccess
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendship_FriendshipAlreadyExistsError as SharedFriendError
import com.netflix.nfgsdk.internal.graphql.data.type.AssociatedPlayerFriendshipLimitErrorType as SharedFriendFailure
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendship_CurrentPlayerFriendshipLimitError as SharedFriendRejection

class AcceptInviteRequest(
    private val client: GraphQLClient,
    private val targetId: String,
) {
    suspend fun execute(): NetflixResult<SocialOperationResult> {
        try {
            val mutation = FriendTargetMutation(FriendTargetInput(targetId))
            val response = client.mutate(mutation)
            // A null field returns -1 directly, while GraphQL errors in the response make
            // dataAssertNoErrors throw, which the catch below handles.
            val result = response.dataAssertNoErrors.ngpFriendship_acceptInvitation ?: return NetflixResult.withError(-1, "Empty response from server")
            // The result's GraphQL type tells which outcome the server reported.
            return when (result.__typename) {
                FriendTargetSuccess.type.name -> {
                    // A success type without a senderId is still reported as a failure with code
                    // -1.
                    val friendId = result.onNGPFriendship_AcceptInvitationSuccess?.senderId
                    friendId?.let {
                        SocialOperationResults.success(it)
                    } ?: SocialOperationResults.error(-1, "Null friends id response from server")
                }
                FriendTargetError.type.name -> SocialOperationResults.error(-6101, result.onNGPFriendship_InvitationNotFoundError?.description)
                SharedFriendError.type.name -> SocialOperationResults.error(-6102, null) // not a member of the accept result
                // An unrecognised __typename falls to else, which shares -6104 with this branch
                // but carries a fixed message instead of the server's description.
                FriendTargetRejection.type.name -> SocialOperationResults.error(-6104, result.onNGPFriendship_AcceptInvitationError?.description)
                SharedFriendRejection.type.name -> SocialOperationResults.error(-6113, result.onNGPFriendship_CurrentPlayerFriendshipLimitError?.description)
                SharedFriendFailure.type.name -> SocialOperationResults.error(-6114, result.onNGPFriendship_AssociatedPlayerFriendshipLimitError?.description)
                else -> SocialOperationResults.error(-6104, "unknown error response from server")
            }
        } catch (e: ApolloException) {
            // Network failures become -7 and every other Apollo failure becomes -1, using the
            // exception's localized message, which may be null.
            return NetflixResult.withError(if (e is ApolloNetworkException) -7 else -1, e.localizedMessage)
        }
    }
}
