/*
 * Sends the logout mutation on the IO dispatcher and reduces the reply to a Status that callers
 * check instead of catching exceptions. A success typename gives OK. A failure typename gives
 * INTERNAL_ERROR and logs an ErrorOccurred event. A null or unknown reply gives INTERNAL_ERROR
 * without an event. Thrown errors other than cancellation become a network or logout-failed status
 * and are also logged through handleFailure.
 */
package com.netflix.mediaclient.service.user.requests

import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.MutableStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpLogoutMutation
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLogoutFailure as LogoutFailure
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLogoutSuccessType as LogoutSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException

/**
 * Runs the logout mutation through [GraphQLClient] on the IO dispatcher and maps
 * its result to a [Status].
 */
class LogoutRequest(
    private val client: GraphQLClient,
) {
    /**
     * One mutation instance is reused for every logout call.
     */
    private val initializer = NgpLogoutMutation()
    suspend fun logout(): Status {
        return withContext(Dispatchers.IO) {
            return@withContext try {
                val response = client.mutate(initializer)
                val data = response.dataAssertNoErrors
                toStatus(data.ngpLogout)
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the catch-all below cannot swallow it.
                throw e
            } catch (e: Throwable) {
                val statusCode = StatusCode.MSL_LOGOUT_FAILED
                Log.warn(
                    TAG,
                    "ApolloException" + " " + e.localizedMessage,
                )
                // An Apollo network exception yields NET_GENERAL_NETWORK_ERROR, and anything else
                // yields MSL_LOGOUT_FAILED, with either one logged as an identity error event.
                handleFailure(MutableStatus(if (e is ApolloNetworkException) {
                    StatusCode.NET_GENERAL_NETWORK_ERROR
                } else {
                    statusCode
                }))
            }
        }
    }

    /**
     * A null result has a null typename, so it reaches the else branch.
     */
    private fun toStatus(result: NgpLogoutMutation.NgpLogout?): Status {
        val logoutResult = when (result?.typename) {
            LogoutSuccess.type.name -> {
                val logoutSuccess = result?.onLogoutSuccess
                Log.debug(
                    TAG,
                    "Logout successful with message: ${logoutSuccess?.message}",
                )
                CommonStatus.OK
            }
            LogoutFailure.type.name -> {
                val logoutFailure = result?.onLogoutFailure
                Log.error(TAG, "Logout failed: %s", logoutFailure?.reason)
                val status = CommonStatus.INTERNAL_ERROR
                // Only the explicit failure type sends an error event, and the unknown-type branch
                // below returns the same status without one.
                handleFailure(status)
                status
            }
            else -> {
                Log.warn(
                    TAG,
                    "Login failed: unknown return type: ${result?.typename}",
                )
                CommonStatus.INTERNAL_ERROR
            }
        }
        return logoutResult ?: CommonStatus.GENERIC_ERROR
    }

    /**
     * Returns its argument unchanged after logging, so callers can log and return a status in one
     * expression.
     */
    fun handleFailure(status: Status): Status {
        logError(status)
        return status
    }

    private fun logError(status: Status) {
        // The numeric code goes in the first field and the code's name in the second.
        val errorDetails = ErrorDetails(
            status.statusCode.value.toString(),
            status.statusCode.name,
            null,
            null,
            null,
        )
        // The game play session id and SDK type are read from NetflixPlatformProvider at the
        // moment the event is built.
        val errorEvent = ErrorOccurred(
            null,
            ErrorType.identity,
            null,
            errorDetails,
            NetflixPlatformProvider.getGamePlaySessionId(),
            NetflixPlatformProvider.getGameSdkType(),
            null,
        )
        // Sent through the static Logger.
        Logger.logEvent(errorEvent)
    }

    companion object {
        private const val TAG = "nf_service_user_logoutrequest"
    }
}
