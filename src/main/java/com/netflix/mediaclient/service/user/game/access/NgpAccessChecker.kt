/*
 * Asks the backend through a GraphQL mutation, run on the IO dispatcher, whether the current
 * session may launch a game, and turns the answer into an account result. fetch runs the mutation
 * held in metricsLogger with the session token and keeps the raw response so the error path can
 * read its GraphQL errors. buildResult then picks a branch by the payload's __typename: granted,
 * denied with an optional moderation action, or anything else as an internal error. When the
 * request throws, fetch returns a forced-logout response if an UNAUTHENTICATED error is present,
 * and otherwise a Failure with a status code.
 */
package com.netflix.mediaclient.service.user.game.access

import com.netflix.mediaclient.service.user.dataAssertNoErrors
import com.netflix.mediaclient.service.user.graphQLRepository
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.apollographql.apollo.exception.DefaultApolloException
import com.netflix.games.social.DateParser
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.webclient.model.leafs.game.AccountResult as GameAccessResult
import com.netflix.mediaclient.ui.moderation.models.ModerationMessage
import com.netflix.mediaclient.util.NetworkErrorUtils
import com.netflix.nfgsdk.internal.graphql.data.NgpCheckAccessMutation
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLimitsExceededError
import com.netflix.nfgsdk.internal.graphql.data.type.AccessDeniedErrorType as NgpAccessDenied
import com.netflix.nfgsdk.internal.graphql.data.type.NGPAccess as NgpAccessGranted
import com.netflix.nfgsdk.internal.graphql.data.type.UrlLaunchInfo
import com.netflix.nfgsdk.internal.graphql.impl.ResponseUtils
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NgpAccessChecker(private val userAgent: UserAgent,
                       private val sessionToken: String,
                       clientId: String,
                       clientVersion: String?) {

    /**
     * Built once per instance from the client id, the optional version and the game play session
     * id read at construction time, so each call to fetch reuses this same mutation.
     */
    val metricsLogger = NgpCheckAccessMutation(
            clientId,
            clientVersion,
            NetflixPlatformProvider.getGamePlaySessionId()
    )

    suspend fun fetch(): GameAccessResult = withContext(Dispatchers.IO) {
        // Declared outside the try so the catch block can still read the response's GraphQL errors
        // and message when a later step throws.
        var responsResult: ApolloResponse<NgpCheckAccessMutation.Data>? = null

        try {
            val response = userAgent.graphQLRepository.executeMutation(metricsLogger, sessionToken = sessionToken)

            // Stored before the payload is read, so a throw from dataAssertNoErrors or the null
            // check below still leaves the response visible to the handler.
            responsResult = response

            val result = response.dataAssertNoErrors()
                    .checkAccess

            // A missing checkAccess payload becomes an ApolloException and takes the catch path.
            // Unless an UNAUTHENTICATED error is present, it ends as a Failure with
            // INTERNAL_ERROR.
            if (result == null) {
                throw DefaultApolloException()
            }

            return@withContext buildResult(this@NgpAccessChecker, result, ResponseUtils.getMessage(response))
        } catch (e: ApolloException) {
            Log.e("nf_gameAccess", "ApolloException " + e.localizedMessage + " cause: " + e.cause)

            // An unauthenticated error forces the user to log out
            responsResult?.let {
                // The first error whose extensions map has errorType equal to UNAUTHENTICATED
                // returns a forced-logout response and skips the generic failure below. If no
                // response was received, responsResult is null and this scan is skipped.
                for (gqlError in it.errors.orEmpty()) {
                    if (gqlError.extensions?.get("errorType") == "UNAUTHENTICATED") {
                        val status: Status = NetflixStatus(StatusCode.NGP_ACCESS_FORCE_LOGOUT)
                        val errorMessage: String? = ResponseUtils.getMessage(it)
                        return@withContext GameAccessResult.Response(status, errorMessage, null, null, null)
                    }
                }
            }

            var errorCode = StatusCode.INTERNAL_ERROR
            // Only network failures get a specific code from NetworkErrorUtils, and every other
            // Apollo exception keeps INTERNAL_ERROR.
            if (e is ApolloNetworkException) {
                errorCode = NetworkErrorUtils.toStatusCode(e)
            }

            Log.d("nf_gameAccess", "NgpCheckAccessRequest status: $errorCode")

            val errorStatus: Status = NetflixStatus(errorCode)

            // Null when executeMutation itself threw, since no response was stored.
            val errorMessage = responsResult?.let { ResponseUtils.getMessage(it) }

            return@withContext GameAccessResult.Failure(errorStatus, errorMessage)
        }

    }

    companion object {

        private fun buildResult(client: NgpAccessChecker,
                                data: NgpCheckAccessMutation.NgpCheckAccess,
                                message: String?): GameAccessResult {
            // Each local is assigned exactly once in every branch of the when, so a new branch
            // must set all six.
            val access: GameAccessResult.Response.LaunchInfo?
            val denial: GameAccessResult.Response.Denial?
            val metricsLink: String?
            val gameUserId: String?
            val expiresIn: Double?
            val status: Status
            when {

                // Granted and denied both report OK, so callers must check denial rather than
                // status to tell a refusal apart. Only an unrecognised __typename yields
                // INTERNAL_ERROR.
                data.__typename == NgpAccessGranted.type.name -> {
                    gameUserId = data.onNgpAccessGranted?.grant?.id
                    expiresIn = data.onNgpAccessGranted?.expiresIn
                    when {
                        // A URL launch puts the launch URL into metricsLink and leaves access
                        // null.
                        data.onNgpAccessGranted?.launch?.__typename == UrlLaunchInfo.type.name -> {
                            metricsLink = data.onNgpAccessGranted?.launch?.onUrlLaunchInfo?.url
                            access = null
                        }

                        // Here access is built from the native launch platform's raw value and app
                        // id, either of which may be null.
                        data.onNgpAccessGranted?.launch?.__typename == NGPLimitsExceededError.type.name -> {
                            metricsLink = null
                            access = GameAccessResult.Response.LaunchInfo(
                                    data.onNgpAccessGranted?.launch?.onNativeLaunchInfo?.platform?.rawValue,
                                    data.onNgpAccessGranted?.launch?.onNativeLaunchInfo?.app?.id)
                        }

                        else -> {
                            metricsLink = null
                            access = null
                        }
                    }
                    denial = null
                    status = CommonStatus.OK

                }

                data.__typename == NgpAccessDenied.type.name -> {
                    // The non-null assertion relies on the denied fragment being present whenever
                    // __typename names the denied type.
                    val restriction = data.onNgpAccessDenied!!
                    // Ban is checked before suspension, and suspension before warning, so an
                    // action carrying several kinds is reported as the first one found. With none,
                    // or with no moderation, the reason is null.
                    val restrictionReason: ModerationMessage? = restriction.moderation?.action?.let {
                        when {
                            it.ban != null -> ModerationMessage.Ban()

                            // A String end date becomes Date(DateParser.toEpochMillis(endDate)),
                            // while any other type gives a Suspend with a null end date.
                            it.suspension != null -> ModerationMessage.Suspend(
                                    (it.suspension!!.endDate as? String)?.let { Date(DateParser.toEpochMillis(it)) })

                            it.warning != null -> ModerationMessage.Warning(it.warning!!.message)

                            else -> null
                        }
                    }
                    denial = GameAccessResult.Response.Denial(
                            restriction.reason.code,
                            restriction.details?.message,
                            restrictionReason)
                    gameUserId = null
                    metricsLink = null
                    access = null
                    expiresIn = null
                    status = CommonStatus.OK

                }

                else -> {
                    gameUserId = null
                    metricsLink = null
                    access = null
                    denial = null
                    expiresIn = null
                    status = CommonStatus.INTERNAL_ERROR
                }
            }
            // The message from ResponseUtils passes through unchanged in all three branches.
            return GameAccessResult.Response(status, message, gameUserId, metricsLink, access, denial, expiresIn)
        }
    }
}
