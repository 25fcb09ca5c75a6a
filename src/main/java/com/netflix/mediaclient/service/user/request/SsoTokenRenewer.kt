/*
 * Renews the constructor's SSO token through a GraphQL mutation and reduces the outcome to a
 * RenewResult holding either a new token or a Status. renew runs the mutation on the IO dispatcher
 * and hands the data to mapResponse, which branches on the union's type name. Failures go through
 * errorResult, which logs an analytics event unless the status is RENEW_SSO_TOKEN_ACTIVE.
 */
package com.netflix.mediaclient.service.user.request

import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.mobile.ErrorOccurred
import com.netflix.cl.model.game.mobile.Error
import com.netflix.cl.model.game.mobile.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpRenewSSOTokenMutation
import com.netflix.nfgsdk.internal.graphql.data.type.SSOTokenNotRenewed as RenewSsoFailure
import com.netflix.nfgsdk.internal.graphql.data.type.SSOTokenRenewed as RenewSsoTokenSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException

public class SsoTokenRenewer(private val client: GraphQLClient, private val token: String) {
    /**
     * withContext runs the network call on Dispatchers.IO whatever dispatcher the caller uses.
     */
    public suspend fun renew(): RenewResult = withContext(Dispatchers.IO) {
        try {
            val mutation = NgpRenewSSOTokenMutation(token)
            val response = client.mutate(mutation)
            // The labelled this reaches the class from inside the coroutine lambda. Exceptions
            // thrown inside mapResponse are also caught below.
            this@SsoTokenRenewer.mapResponse(response.data as NgpRenewSSOTokenMutation.Data?)
        } catch (e: CancellationException) {
            throw e
        } catch (ex: Exception) {
            Log.e("nf_sso_RenewSSOTokenRequest", ex.getLocalizedMessage() ?: "", ex)
            // A network failure becomes NETWORK_ERROR. Any other exception passes null, which
            // errorResult turns into INTERNAL_ERROR.
            errorResult(if (ex is ApolloNetworkException) NetflixStatus(StatusCode.NETWORK_ERROR) else null)
        }
    }

    private fun mapResponse(data: NgpRenewSSOTokenMutation.Data?): RenewResult {
        // The response union is told apart by its __typename.
        val typename = data?.renewSSOToken?.__typename

        return if (typename == RenewSsoTokenSuccess.type.name) {
            // If a renewed response lacks its token, the !! throws, and the catch in renew reports
            // that as INTERNAL_ERROR.
            val newTokenValue: String = data?.renewSSOToken?.onSSOTokenRenewed?.ssoToken!!
            Log.d("nf_sso_RenewSSOTokenRequest", "SSO token renewed")
            RenewResult(newTokenValue, CommonStatus.OK)
        } else if (typename == RenewSsoFailure.type.name) {
            val errorDetails = data?.renewSSOToken?.onSSOTokenNotRenewed?.reason?.rawValue
            val errCode: NetflixStatus = SsoErrorStatus.fromErrorCode(errorDetails ?: "")
            Log.d("nf_sso_RenewSSOTokenRequest", "Failure stats=" + errCode)
            errorResult(errCode)
        } else {
            Log.w("nf_sso_RenewSSOTokenRequest", "Failure " + data.toString() + ", missing reason!")
            // An absent or unknown type name returns INTERNAL_ERROR directly, bypassing
            // errorResult, so no event is logged.
            RenewResult(null, CommonStatus.INTERNAL_ERROR)
        }
    }


    private fun errorResult(errorStatus: Status?): RenewResult {
        val status = errorStatus
            ?: CommonStatus.INTERNAL_ERROR
        // RENEW_SSO_TOKEN_ACTIVE still yields a tokenless result but no error event. For example,
        // a null status becomes INTERNAL_ERROR and is logged.
        if (status.statusCode != StatusCode.RENEW_SSO_TOKEN_ACTIVE) {
            Logger.logEvent(
                    ErrorOccurred(
                            ErrorType.identity,
                            Error(
                                    status.statusCode.name,
                                    status.statusCode.value.toString(),
                                    false,
                                    null
                            )
                    )
            )
         }
        return RenewResult(null, status)
    }

    /**
     * token is non-null only on success, where statusCode is CommonStatus.OK.
     */
    data class RenewResult(val token: String?, val statusCode: Status) {
        override fun toString(): String = "Result(token=" + token + ", statusCode=" + statusCode + ")"
    }

    companion object
}
