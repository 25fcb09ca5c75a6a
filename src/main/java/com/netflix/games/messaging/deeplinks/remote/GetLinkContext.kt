/*
 * Fetches the context stored behind a deep link and turns the reply into a
 * NetflixResult<DeepLinkContext> paired with the response's request id. fetch sends the query
 * built from the device id through the client. parseResult then branches on the __typename of the
 * union result. On success the Base64 payload is decoded and the linked player becomes a Profile.
 * Apollo failures are caught and mapped to error codes. The companion recognises invalid-Base64
 * errors by their message prefix.
 */
package com.netflix.games.messaging.deeplinks.remote

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.Error
import com.netflix.games.NetflixResult
import com.netflix.games.ResultHolder as ResultWithRequestId
import com.netflix.games.errors.ErrorCodes
import com.netflix.games.messaging.deeplinks.DeepLinkContext
import com.netflix.games.player.profiles.Profile
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.data.LinkContextQuery
import com.netflix.nfgsdk.internal.graphql.data.type.LinkErrorType as GenericError
import com.netflix.nfgsdk.internal.graphql.data.type.GetLinkContextSuccessType as GetLinkContextSuccess
import com.netflix.nfgsdk.internal.graphql.data.type.LinkNotFoundErrorType as LinkContextFailure
import com.netflix.nfgsdk.internal.graphql.impl.ResponseUtils.traceId as getRequestId
import java.util.Base64

internal class GetLinkContext(
    private val client: com.netflix.nfgsdk.internal.graphql.client.GraphQLClient,
    private val linkId: String,
    private val authToken: String,
    private val deviceId: String) {

    suspend fun fetch(): ResultWithRequestId<DeepLinkContext> {
        // Set before parsing so that a failure raised after the response arrived still reports its
        // request id; if the call itself throws, the id stays null.
        var response: ApolloResponse<LinkContextQuery.Data>? = null
        return try {
            val query = LinkContextQuery(deviceId)
            client.query(query, linkId, authToken)
                .also { response = it }
                .let { ResultWithRequestId(parseResult(it.dataAssertNoErrors.ngpLinks_getLinkContext), getRequestId(it)) }
        } catch (e: ApolloException) {
            // -7 marks a network failure, -1 any other error
            val code = if (e is ApolloNetworkException) -7 else -1
            Log.e("nf_deeplinks_getLinkContext", "${ErrorCodes.getErrorString(code)} error ${e.localizedMessage}")
            ResultWithRequestId(NetflixResult.withError<DeepLinkContext>(code, e.localizedMessage), response?.let { getRequestId(it) })
        }
    }

    /**
     * Link-not-found maps to -9001. The generic link error, unknown types and a null result map to
     * -1. Every error is logged before it is returned.
     */
    private fun parseResult(data: LinkContextQuery.LinkContextResult?): NetflixResult<DeepLinkContext> {
        return when {
            data == null -> {
                Log.e("nf_deeplinks_getLinkContext", "Empty response from server on NgpLink_getLinkContext")
                NetflixResult.withError(-1, "Empty response from server")
            }
            data.__typename == GetLinkContextSuccess.type.name -> {
                val linkContext = data.onLinkContextSuccess!!.link
                try {
                    // Both parts are optional: a null payload gives null bytes, and a missing
                    // player fragment gives a null profile. The basic decoder throws
                    // IllegalArgumentException on characters outside its alphabet, such as '*' or
                    // the URL-safe '-'.
                    NetflixResult.withData(DeepLinkContext(
                        linkContext.payload?.let { Base64.getDecoder().decode(it) },
                        linkContext.player?.playerFragment?.let { Profile(it.id, it.publicIdentity?.handle?.fullHandle) }))
                } catch (e: IllegalArgumentException) {
                    "Retrieved deep link context is invalid Base64: ${linkContext.payload}"
                        .also { Log.e("nf_deeplinks_getLinkContext", it) }
                        .let { NetflixResult.withError(-1, it) }
                }
            }
            data.__typename == LinkContextFailure.type.name -> {
                (data.onLinkNotFoundError?.developerMessage ?: "Unknown error retrieving link context")
                    .also { Log.e("nf_deeplinks_getLinkContext", it) }
                    .let { NetflixResult.withError(-9001, it) }
            }
            data.__typename == GenericError.type.name -> {
                (data.onLinkError?.developerMessage ?: "Unknown error retrieving link context")
                    .also { Log.e("nf_deeplinks_getLinkContext", it) }
                    .let { NetflixResult.withError(-1, it) }
            }
            else -> {
                "Unknown response type: ${data.__typename}".also { Log.e("nf_deeplinks_getLinkContext", it) }
                    .let { NetflixResult.withError(-1, it) }
            }
        }
    }

    companion object {
        /**
         * Matches the prefix built in the Base64 branch of parseResult, so the two strings must
         * stay identical; a null message gives false.
         */
        fun Error.isInvalidBase64Error(): Boolean =
            message?.startsWith("Retrieved deep link context is invalid Base64: ") == true
    }
}
