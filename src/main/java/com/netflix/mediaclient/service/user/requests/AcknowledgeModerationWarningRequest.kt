/*
 * Sends the enforcement-acknowledge mutation for one warning id. When the call succeeds, that same
 * id comes back as the result's data. The profile guid is only used in logs. Every thrown error
 * except cancellation becomes an error result.
 */
package com.netflix.mediaclient.service.user.requests

import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerAcknowledgeEnforcementMutation
import kotlin.coroutines.cancellation.CancellationException

/**
 * Acknowledges a moderation warning of a profile (NgpPlayerAcknowledgeEnforcement): the
 * acknowledged enforcement's id on success, else the error.
 */
class AcknowledgeModerationWarningRequest(
    private val profileGuid: String?,
    private val warningId: String,
    private val client: GraphQLClient,
) {
    suspend fun acknowledge(): NetflixResult<String> = try {
        // The answer's data is only logged, and success means dataAssertNoErrors did not throw.
        val data = client.mutate(NgpPlayerAcknowledgeEnforcementMutation(warningId)).dataAssertNoErrors
        Log.d(TAG, "warning $warningId of $profileGuid acknowledged: $data")
        NetflixResult.withData(warningId)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.e(TAG, "acknowledge failed: $e")
        // A network failure gives code -7, and any other failure gives -1; both carry the
        // exception's message.
        NetflixResult.withError(if (e is ApolloNetworkException) -7 else -1, e.localizedMessage)
    }

    companion object {
        private const val TAG = "nf_userAgent_moderation"
    }
}
