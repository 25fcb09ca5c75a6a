/*
 * Fetches the current account over GraphQL with the SQUARE_320 icon size and wraps it in a
 * UserAgent.RefreshAccountResult. On success, AccountMapper builds the account data. Every failure
 * path instead goes through failure, which logs an analytics event and returns no data.
 */
package com.netflix.mediaclient.service.user.request

import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.webclient.model.leafs.game.AccountMapper
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.RefreshAccountQuery as CurrentAccountQuery
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileIconSize as AvatarSize
import kotlin.coroutines.cancellation.CancellationException

public class AccountRefresher(private val client: GraphQLClient) {
    public suspend fun refresh(): UserAgent.RefreshAccountResult {
        try {
            val response = client.query(
                    CurrentAccountQuery(
                            AvatarSize.SQUARE_320
                    )
            )

            // dataAssertNoErrors throws when the response carries GraphQL errors, so such a
            // response ends in the generic catch as INTERNAL_ERROR.
            val data = response.dataAssertNoErrors
            val responseUser = data.account?.accountFields
            // A response with no account or no account fields counts as a failure and is reported
            // as INTERNAL_ERROR.
            return if (responseUser != null) {
                val accountData = AccountMapper.toAccountData(
                        responseUser
                )
                UserAgent.RefreshAccountResult(
                        StatusCode.OK,
                        accountData
                )
            } else {
                return failure(StatusCode.INTERNAL_ERROR)
            }

        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation propagates instead of becoming a failure
            // result.
            throw e
        } catch (ex: Exception) {
            Log.e("nf_refreshaccountrequest", ex.getLocalizedMessage() ?: "Refresh Failed.", ex)
            // An ApolloNetworkException gives NETWORK_ERROR, while any other exception, such as
            // one thrown by AccountMapper, gives INTERNAL_ERROR.
            return failure(if (ex is ApolloNetworkException) StatusCode.NETWORK_ERROR else StatusCode.INTERNAL_ERROR)
        }
    }

    /** The refresh flow's name for it. */
    suspend fun execute(): UserAgent.RefreshAccountResult = refresh()

    /**
     * Records an identity-type ErrorOccurred event with the code's numeric value and name, the
     * gameplay session id and the SDK type. It then returns the status with null account data.
     */
    private fun failure(statusCode: StatusCode): UserAgent.RefreshAccountResult {
        Logger.logEvent(
                ErrorOccurred(
                        null,
                        ErrorType.identity,
                        null,
                        ErrorDetails(
                            statusCode.value.toString(),
                            statusCode.name,
                            null,
                            null,
                            null
                    ),
                    NetflixPlatformProvider.getGamePlaySessionId(),
                    NetflixPlatformProvider.getGameSdkType(),
                    null
    )
        )
        return UserAgent.RefreshAccountResult(
                statusCode,
                null
        )
    }

    companion object
}
