/*
 * Asks the GraphQL client for a player authorization code and turns every outcome into a
 * NetflixResult instead of throwing. Each failure path, whether a typed error reply, a missing
 * code or an exception, is first passed to the reporter and then returned with a numeric code.
 */
package com.netflix.nfgsdk.internal.auth

import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.player.access.AccessErrorReporter
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient as IPlayBffClient
import com.netflix.nfgsdk.internal.graphql.data.NgpVendPlayerAuthorizationCodeMutation
import com.netflix.nfgsdk.internal.graphql.data.type.NGPVendPlayerAuthorizationCodeSuccessType as AuthorizationCodeSuccess

@Suppress("MagicNumber")
internal class AuthCodeClient(
    private val client: IPlayBffClient,
    private val reporter: AccessErrorReporter
) {
    private val mutation = NgpVendPlayerAuthorizationCodeMutation()

    suspend fun fetchAuthCode(): NetflixResult<String> =
        try {
            val data = client.mutate(mutation).dataAssertNoErrors
            // The union member is told apart by __typename. Any type other than the success type
            // falls to the error branch.
            if (data.ngpVendPlayerAuthorizationCode.__typename == AuthorizationCodeSuccess.type.name) {
                val code = data.ngpVendPlayerAuthorizationCode.onNGPVendPlayerAuthorizationCodeSuccess?.code
                // A success reply without a code still counts as a failure, with code -1.
                if (code != null) {
                    NetflixResult.withData(code)
                } else {
                    reporter.report(-1, null)
                    NetflixResult.withError(-1, "Null authorization code")
                }
            } else {
                // The server answered with an error type instead of a code
                val message = data.ngpVendPlayerAuthorizationCode.onNGPVendPlayerAuthorizationCodeError?.description ?: "Invalid response"
                reporter.report(-1, null)
                NetflixResult.withError(-1, message)
            }
        } catch (e: Exception) {
            // Network failures map to -7 and any other exception maps to -1.
            val code =
                when (e) {
                    is ApolloNetworkException -> -7
                    else -> -1
                }
            // Only the exception path sends a stack trace; the typed failures report null.
            reporter.report(code, e.stackTraceToString())
            NetflixResult.withError(code, e.message)
        }

    companion object
}
