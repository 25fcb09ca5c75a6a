/*
 * Sends one link-generation mutation and turns its reply into a NetflixResult<URL> paired with the
 * request id from the response. fetch builds the mutation from the optional payload and sends it
 * through the client. It then hands the mutation field to parseResult, which branches on the
 * GraphQL __typename of the union result. Apollo failures are caught and mapped to error codes,
 * and the request id is kept whenever a response arrived before the failure. The companion lets
 * callers recognise malformed-URL errors by their message prefix.
 */
package com.netflix.games.messaging.deeplinks.remote

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.Error
import com.netflix.games.NetflixResult
import com.netflix.games.ResultHolder as ResultWithRequestId
import com.netflix.games.errors.ErrorCodes
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.data.GenerateLinkMutation
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLinks_GenerateLinkInput as GenerateLinkInput
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLinks_GenerateLinkSuccess as GenerateLinkSuccess
import com.netflix.nfgsdk.internal.graphql.data.type.LinkErrorType as GenericError
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLinks_PayloadSizeLimitExceededError as PayloadSizeLimitExceeded
import com.netflix.nfgsdk.internal.graphql.impl.ResponseUtils.traceId as getRequestId
import java.net.MalformedURLException
import java.net.URL

internal class GenerateLink(
    private val client: com.netflix.nfgsdk.internal.graphql.client.GraphQLClient,
    private val linkId: String,
    private val authToken: String,
    private val payload: String?) {

    suspend fun fetch(): ResultWithRequestId<URL> {
        // Captured before parsing so that when an ApolloException is raised after a response
        // arrived, for example by dataAssertNoErrors, the catch block can still report its request
        // id; if the call itself throws, this stays null.
        var response: ApolloResponse<GenerateLinkMutation.Data>? = null
        return try {
            // A null payload becomes Optional.Absent, so the field is left out of the input
            // instead of being sent as null.
            val query = GenerateLinkMutation(GenerateLinkInput(Optional.presentIfNotNull(payload)))
            client.mutate(query, tag = linkId, label = authToken)
                .also { response = it }
                .let { ResultWithRequestId(parseResult(it.dataAssertNoErrors.ngpLinks_generateLink), getRequestId(it)) }
        } catch (e: ApolloException) {
            // -7 marks a network failure, -1 any other error
            val code = if (e is ApolloNetworkException) -7 else -1
            Log.e("nf_deeplinks_generateLink", "${ErrorCodes.getErrorString(code)} error ${e.localizedMessage}")
            ResultWithRequestId(NetflixResult.withError<URL>(code, e.localizedMessage), response?.let { getRequestId(it) })
        }
    }

    /**
     * A payload-too-large reply yields -9002. A null result, the generic link error and any
     * unrecognised type all yield -1. Each error is logged before it is returned.
     */
    private fun parseResult(data: GenerateLinkMutation.GenerateLink?): NetflixResult<URL> {
        return when {
            data == null -> {
                Log.e("nf_deeplinks_generateLink", "Empty response from server on NgpLinks_generateLink")
                NetflixResult.withError(-1, "Empty response from server")
            }
            data.__typename == GenerateLinkSuccess.type.name -> {
                // If the success fragment, link or url is null, the elvis branch reports a missing
                // URL. A string that URL rejects, such as one with no protocol, is caught as
                // malformed.
                data.onNGPLinks_GenerateLinkSuccess?.link?.url?.let { url ->
                    try {
                        NetflixResult.withData(URL(url))
                    } catch (e: MalformedURLException) {
                        "Success response has malformed URL $url"
                            .also { Log.e("nf_deeplinks_generateLink", it) }
                            .let { NetflixResult.withError(-1, it) }
                    }
                } ?: run {
                    Log.e("nf_deeplinks_generateLink", "Success response missing URL on NgpLinks_generateLink")
                    NetflixResult.withError(-1, "Success response missing URL")
                }
            }
            data.__typename == PayloadSizeLimitExceeded.type.name -> {
                (data.onNGPLinks_PayloadSizeLimitExceededError?.developerMessage ?: "Payload size limit exceeded")
                    .also { Log.e("nf_deeplinks_generateLink", it) }
                    .let { NetflixResult.withError(-9002, it) }
            }
            data.__typename == GenericError.type.name -> {
                (data.onNGPLinks_LinkError?.developerMessage ?: "Unknown error generating shareable link")
                    .also { Log.e("nf_deeplinks_generateLink", it) }
                    .let { NetflixResult.withError(-1, it) }
            }
            else -> {
                "Unknown response type: ${data.__typename}".also { Log.e("nf_deeplinks_generateLink", it) }
                    .let { NetflixResult.withError(-1, it) }
            }
        }
    }

    companion object {
        /**
         * Matches the exact prefix built in the malformed-URL branch of parseResult, so the two
         * strings must change together; an error whose message is null gives false.
         */
        fun Error.isMalformedUrlError(): Boolean =
            message?.startsWith("Success response has malformed URL ") == true
    }
}
