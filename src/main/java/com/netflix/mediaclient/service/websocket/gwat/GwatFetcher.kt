/*
 * Maps the outcome of one WebsocketAccessTokenMutation call onto GwatResult, so callers test a
 * status code instead of handling GraphQL shapes or Apollo exceptions. The response typename
 * selects the success or failure branch, and server error codes are translated to StatusCode
 * values. Every missing piece produces a Failure whose message names it. Exceptions other than
 * ApolloException are not caught here and reach the caller.
 */
package com.netflix.mediaclient.service.websocket.gwat

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.network.http.request.priority.RequestPriority
import com.netflix.nfgsdk.internal.graphql.data.WebsocketAccessTokenMutation
import com.netflix.nfgsdk.internal.graphql.data.type.RequestResourceLocationType as GwatErrorCode
import com.netflix.nfgsdk.internal.graphql.data.type.CreateGamingWebSocketAccessTokenFailure as NGPCreateGamingWebSocketAccessTokenFailure
import com.netflix.nfgsdk.internal.graphql.data.type.CreateGamingWebSocketAccessTokenSuccessType as NGPCreateGamingWebSocketAccessTokenSuccess
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient

/**
 * Fetches a gwat (gaming websocket access token) for the given master token
 * and maps the GraphQL response to a [GwatResult].
 */
class GwatFetcher(
    private val graphQLRepository: GraphQLClient,
    private val masterToken: String,
) {
    suspend fun fetch(): GwatResult {
        val mutation = WebsocketAccessTokenMutation(masterToken)
        return try {
            val result = graphQLRepository.executeMutation(mutation, RequestPriority.NORMAL)
            // A missing data block or tokenResponse returns early with UNKNOWN. The return inside
            // the elvis exits the whole fetch function, not just the try expression.
            val response = result.data?.tokenResponse
                ?: return GwatResult.Failure(
                    StatusCode.UNKNOWN,
                    "network response null"
                )
            // Dispatches on the GraphQL typename string, compared against the generated type
            // names. A typename matching neither type ends in the UNKNOWN branch.
            when (response.typename) {
                NGPCreateGamingWebSocketAccessTokenSuccess.type.name -> {
                    // The typename claimed success, but the matching fragment can still be null.
                    // That case is reported as INTERNAL_ERROR rather than building a Success
                    // without tokens.
                    val t = response.onSuccess
                        ?: return GwatResult.Failure(
                            StatusCode.INTERNAL_ERROR,
                            "response onNGPCreateGamingWebSocketAccessTokenSuccess null"
                        )
                    GwatResult.Success(
                        gwat = t.gwat,
                        nonce = t.nonce
                    )
                }
                NGPCreateGamingWebSocketAccessTokenFailure.type.name -> {
                    val t = response.onFailure
                        ?: return GwatResult.Failure(
                            StatusCode.INTERNAL_ERROR,
                            "response onNGPCreateGamingWebSocketAccessTokenFailure null"
                        )
                    // Only three server error codes get dedicated statuses. Any other code becomes
                    // UNKNOWN, and the code is kept in the message for diagnosis.
                    when (t.errorCode) {
                        GwatErrorCode.PASSPORT_INVALID ->
                            GwatResult.Failure(
                                StatusCode.WEBSOCKET_GWAT_INVALID_PASSPORT,
                                "gwat request with invalid credentials"
                            )
                        GwatErrorCode.UNEXPECTED_INTERNAL_FAILURE ->
                            GwatResult.Failure(
                                StatusCode.INTERNAL_ERROR,
                                "gwat failure at server"
                            )
                        GwatErrorCode.FAILED_TO_CREATE_GAMING_WEBSOCKET_ACCESS_TOKEN ->
                            GwatResult.Failure(
                                StatusCode.WEBSOCKET_GWAT_FAILED_TO_CREATE,
                                "gwat creation failure"
                            )
                        else ->
                            GwatResult.Failure(
                                StatusCode.UNKNOWN,
                                "gwat failure unknown error code ${t.errorCode}"
                            )
                    }
                }
                else -> {
                    GwatResult.Failure(
                        StatusCode.UNKNOWN,
                        "GraphQl response unknown type"
                    )
                }
            }

        } catch (e: ApolloException) {
            // Network-level Apollo failures become NETWORK_ERROR. Every other Apollo exception
            // becomes INTERNAL_ERROR, and the exception message is kept in the failure text.
            val status = when (e) {
                is ApolloNetworkException -> {
                    StatusCode.NETWORK_ERROR
                }
                else -> {
                    StatusCode.INTERNAL_ERROR
                }
            }
            GwatResult.Failure(
                status,
                "gwat exception ${e.message}"
            )
        }
    }

}
