/*
 * Requests a transfer token from the server through a GraphQL mutation and turns the outcome into
 * a NetflixResult that holds either the token or an error code and message. claim sends the
 * mutation first. It then checks a fixed sequence of developer switches, read through
 * TransferUtils with the context, that force an error; the first switch that is set decides the
 * result and the server data is ignored. With no forced error, the response's type name picks
 * which typed variant to read. Each error branch logs through TransferUtils.logTransferError with
 * transferType before returning the same code and message. Apollo exceptions become error results
 * instead of propagating.
 */
package com.netflix.mediaclient.service.user.request

import android.content.Context
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.model.game.mobile.TransferType
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.service.user.GuestModeAutomation as TransferUtils
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.CreateTransferTokenMutation
import com.netflix.nfgsdk.internal.graphql.data.type.ClaimInfoInvalidException
import com.netflix.nfgsdk.internal.graphql.data.type.GuestInfoMissingException
import com.netflix.nfgsdk.internal.graphql.data.type.MemberInfoNotFoundException
import com.netflix.nfgsdk.internal.graphql.data.type.SessionTokenImpl
import com.netflix.nfgsdk.internal.graphql.data.type.TransferForbiddenException
import com.netflix.nfgsdk.internal.graphql.data.type.TransferStatus

/**
 * Makes server call to create a transfer token
 *
 * Successful execution returns the transfer token in string format
 */
class TransferRequest(
    private val context: Context,
    private val client: GraphQLClient,
    private val sessionToken: String,
    private val transferType: TransferType
) {

    /**
     * Executes the HTTP GraphQL call to make token transfer call
     *
     * Parses the response to construct appropriate result type that contains the token
     * and or error if any.
     */
    suspend fun claim(): NetflixResult<String> {
        // Only ApolloException is caught below, so any other exception thrown in this block,
        // including coroutine cancellation, reaches the caller unchanged.
        return try {
            val mutation =
                CreateTransferTokenMutation(SessionTokenImpl(sessionToken))
            // The mutation runs before any forced-error switch is read, so a failing call ends in
            // the catch block even when a test switch is on.
            val metricsCollector = client.mutate(mutation)
            // createTransferToken can be null; that case is handled by the empty-response branch
            // further down.
            val data = metricsCollector.dataAssertNoErrors
                .createTransferToken()
            // Check test configurations that force an error.
            var status: NetflixResult<String>? =
                when {
                    // Developer override to test failure
                    TransferUtils.isTransferFailureForced(context) -> {
                        // Each forced branch logs before returning, so a forced failure appears in
                        // the same error log as a real one, with the same code and message as the
                        // returned result.
                        TransferUtils.logTransferError(
                            transferType,
                            -1,
                            "Transfer call failed due to test configuration"
                        )
                        // The code -1 is also returned for an empty response and for non-network
                        // Apollo failures, so only the message tells these cases apart.
                        NetflixResult.withError(
                            -1,
                            "Transfer call failed due to test configuration"
                        )
                    }
                    // The when checks the switches from top to bottom and stops at the first one
                    // set. For example, with both the failure switch and this one on, the result
                    // carries -1.
                    TransferUtils.isGuestInfoMissingForced(context) -> {
                        TransferUtils.logTransferError(
                            transferType,
                            -5101,
                            "PLAYER_TRANSFER_GUEST_INFO_MISSING"
                        )
                        NetflixResult.withError(
                            -5101,
                            "PLAYER_TRANSFER_GUEST_INFO_MISSING"
                        )
                    }
                    TransferUtils.isTransferForbiddenForced(context) -> {
                        TransferUtils.logTransferError(
                            transferType,
                            -5101,
                            "PLAYER_TRANSFER_GUEST_INFO_MISSING"
                        )
                        NetflixResult.withError(
                            -5101,
                            "PLAYER_TRANSFER_GUEST_INFO_MISSING"
                        )
                    }
                    TransferUtils.isMemberInfoNotFoundForced(context) -> {
                        TransferUtils.logTransferError(
                            transferType,
                            -5102,
                            "PLAYER_TRANSFER_MEMBER_INFO_MISSING"
                        )
                        // The code -5102 matches the one used when the server itself reports
                        // missing member info.
                        NetflixResult.withError(
                            -5102,
                            "PLAYER_TRANSFER_MEMBER_INFO_MISSING"
                        )
                    }
                    // claim not found or invalid
                    TransferUtils.isClaimInfoInvalidForced(context) -> {
                        TransferUtils.logTransferError(
                            transferType,
                            -5103,
                            "PLAYER_TRANSFER_CLAIM_ERROR"
                        )
                        NetflixResult.withError(
                            -5103,
                            "PLAYER_TRANSFER_CLAIM_ERROR"
                        )
                    }
                    else -> null
                }

            // A non-null status means a switch matched, and it is returned before data is
            // inspected, so forced errors apply even when the server reported success.
            if (status != null) {
                // A test configuration forced an error
                status
            } else if (data == null) {
                // Empty response from server
                TransferUtils.logTransferError(
                    transferType,
                    -1,
                    "Empty response from server"
                )
                // A null union field is treated as an error rather than as a result with no token.
                NetflixResult.withError(
                    -1,
                    "Empty response from server"
                )
            } else {
                // Read the response from server to know if it was success or an error
                val responseType = data.typeName()
                // status is reused for the server outcome; every branch of the when below yields a
                // result, so it is never null when returned.
                status =
                    when (responseType) {
                        // The response is a union: typeName carries the concrete type name, which
                        // is compared with each generated type's name to choose which on… accessor
                        // to read. Each accessor is still null-checked.
                        TransferStatus.type().name -> {
                            val successResponse = data.onTransferStatus()
                            // The unchecked cast narrows withData's result to
                            // NetflixResult<String>. If onTransferStatus returned null, a null
                            // token is passed on as data instead of becoming an error.
                            @Suppress("UNCHECKED_CAST") (NetflixResult.withData(successResponse?.token()) as NetflixResult<String>)
                        }
                        GuestInfoMissingException.type().name -> {
                            val errorResponse = data.onGuestInfoMissing()
                            // The server's message is preferred; the constant text is used only
                            // when the variant or its message is null.
                            val errorMessage =
                                (errorResponse?.message()
                                    ?: "PLAYER_TRANSFER_GUEST_INFO_MISSING")

                            TransferUtils.logTransferError(
                                transferType,
                                -5101,
                                errorMessage
                            )
                            NetflixResult.withError(
                                -5101,
                                errorMessage
                            )
                        }

                        TransferForbiddenException.type().name -> {
                            val errorResponse = data.onTransferForbidden()
                            val errorMessage =
                                (errorResponse?.message()
                                    ?: "PLAYER_TRANSFER_GUEST_INFO_MISSING")

                            TransferUtils.logTransferError(
                                transferType,
                                -5101,
                                errorMessage
                            )
                            NetflixResult.withError(
                                -5101,
                                errorMessage
                            )
                        }
                        // Member info not found maps to -5102, with the same message fallback
                        // pattern as the other error variants.
                        MemberInfoNotFoundException.type().name -> {
                            val errorResponse = data.onMemberInfoNotFound()
                            val errorMessage =
                                (errorResponse?.message()
                                    ?: "PLAYER_TRANSFER_MEMBER_INFO_MISSING")

                            TransferUtils.logTransferError(
                                transferType,
                                -5102,
                                errorMessage
                            )
                            NetflixResult.withError(
                                -5102,
                                errorMessage
                            )
                        }

                        // An invalid claim maps to -5103.
                        ClaimInfoInvalidException.type().name -> {
                            val errorResponse = data.onClaimInfoInvalid()
                            val errorMessage =
                                (errorResponse?.message()
                                    ?: "PLAYER_TRANSFER_CLAIM_ERROR")

                            TransferUtils.logTransferError(
                                transferType,
                                -5103,
                                errorMessage
                            )
                            NetflixResult.withError(
                                -5103,
                                errorMessage
                            )
                        }
                        else -> {
                            // A type name that matches no branch also gets -5103, so callers see
                            // it with the claim-error code and can tell it apart only by the
                            // message.
                            TransferUtils.logTransferError(
                                transferType,
                                -5103,
                                "unknown error response from server"
                            )
                            NetflixResult.withError(
                                -5103,
                                "unknown error response from server"
                            )
                        }
                    }
                // Result from server call
                status
            }
        } catch (e: ApolloException) {
            // Network failures map to -7 and all other Apollo failures to -1; this path returns
            // without calling logTransferError.
            val errorCode =
                if (e is ApolloNetworkException) {
                    -7
                } else {
                    -1
                }
            // The exception's localizedMessage is passed through as is, including when it is null.
            NetflixResult.withError(errorCode, e.localizedMessage)
        }
    }
}
