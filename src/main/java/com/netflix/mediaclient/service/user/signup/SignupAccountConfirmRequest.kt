/*
 * Runs the signup account-confirm GraphQL mutation from a suspend function and maps either its
 * response or a thrown exception into a sealed ConfirmResult. execute sends the mutation with the
 * stored id, token and input fields at the 320 square image size. It then needs both the signup
 * flow state and the account before handing them to Results.fromResponse; otherwise it returns a
 * missing-data Failure. Caught exceptions are logged, reported as an identity ErrorOccurred event
 * through logError, and mapped to a StatusCode that Results.fromStatus wraps. Every constructor
 * value is read-only, so each execute call sends the same mutation.
 */
package com.netflix.mediaclient.service.user.signup

import com.netflix.mediaclient.service.user.signup.SignupAccountConfirmRequest.ConfirmResult.Failure
import com.netflix.mediaclient.service.user.signup.SignupAccountConfirmRequest.ConfirmResult.Results
import com.netflix.mediaclient.service.user.executeMutation
import android.content.Context
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogEntry
import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.CommonStatus as StatusConstants
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupAccountConfirmMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileIconSize as ImageSize
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import kotlin.coroutines.cancellation.CancellationException

/**
 * Sends the account-confirm mutation and turns every outcome, including any thrown Exception other
 * than a cancellation (which is rethrown), into a ConfirmResult, so callers never need their own
 * try/catch.
 */
class SignupAccountConfirmRequest(
    private val context: Context,
    private val graphQLClient: GraphQLClient,
    private val id: String,
    private val token: String,
    private val inputFields: NGPSignupAccountConfirmInputFields,
) {

    /**
     * Success and Failure are the two implementations, so a `when` over a ConfirmResult can cover
     * every case without an else branch; Results is only a factory, not a result.
     */
    sealed interface ConfirmResult {
        class Success(
            val signupFlowState: SignupFlowState?,
            val accountFields: AccountFields?,
        ) : ConfirmResult {
            /**
             * Value equality over both nullable fields, so two distinct Success instances with
             * equal flow state and account fields compare equal.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Success) return false

                if (signupFlowState != other.signupFlowState) return false
                if (accountFields != other.accountFields) return false

                return true
            }

            /**
             * A null field counts as 0 and the usual 31 multiplier combines them; with both fields
             * null the hash is 31*0+0 = 0, which stays consistent with equals.
             */
            override fun hashCode(): Int {
                var result = signupFlowState?.hashCode() ?: 0
                result = 31 * result + (accountFields?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "Success(signupFlowState=$signupFlowState, accountFields=$accountFields)"
            }
        }

        class Failure(
            val status: Status,
            val signupFlowState: SignupFlowState?,
        ) : ConfirmResult {
            /**
             * Equal only when both the Status and the optional flow state match.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Failure) return false

                if (status != other.status) return false
                if (signupFlowState != other.signupFlowState) return false

                return true
            }

            override fun hashCode(): Int {
                var result = status.hashCode()
                result = 31 * result + (signupFlowState?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "Failure(status=$status, signupFlowState=$signupFlowState)"
            }
        }

        /**
         * fromResponse still checks the flow state for null because its parameters are nullable,
         * although execute only calls it after checking that the flow state is non-null.
         */
        object Results {

            fun fromResponse(signupFlowState: SignupFlowState?, accountFields: AccountFields?): ConfirmResult {
                if (signupFlowState == null) {
                    Log.error(Companion.getLogTag(), "NgpSignupAccountConfirmMutation signupFlowState is missing")
                    // A missing-data failure never carries a flow state, because there is none to
                    // pass on.
                    return Failure(StatusConstants.ACCOUNT_CONFIRM_MISSING_DATA, null)
                } else {
                    Log.debug(Companion.getLogTag(), "NgpSignupAccountConfirmMutation signupFlowState: $signupFlowState")
                    return Success(signupFlowState, accountFields)
                }
            }

            /**
             * Every failure built from a status carries a null flow state.
             */
            fun fromStatus(status: Status): ConfirmResult {
                Log.error(Companion.getLogTag(), "NgpSignupAccountConfirmMutation: onFailure $status")
                return Failure(status, null)
            }
        }
    }

    suspend fun execute(): ConfirmResult {
        return try {
            val response = graphQLClient.executeMutation(
                NgpSignupAccountConfirmMutation(
                    id,
                    inputFields,
                    ImageSize.SQUARE_320,
                    token
                )
            )
            // Both parts must be present: a response with a flow state but no account still
            // becomes a missing-data Failure.
            if (response.data?.signup?.signupFlowState != null &&
                response.data?.signup?.account != null
            ) {
                Results.fromResponse(
                    response.data!!.signup?.signupFlowState,
                    response.data!!.signup?.account?.accountFields
                )
            } else {
                Log.error(Companion.getLogTag(), "NgpSignupAccountConfirmMutation is missing data")
                Failure(StatusConstants.ACCOUNT_CONFIRM_MISSING_DATA, null)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (exception: Exception) {
            val logEntry = LogEntry()
            logEntry.message = "Exception during execute"
            logEntry.throwable = exception
            // An entry without its own tag falls back to this class's tag
            val tag = logEntry.tag ?: Companion.getLogTag()
            if (logEntry.throwable != null) {
                Log.exception(tag, logEntry.throwable!!, logEntry.message)
            } else if (logEntry.message != null) {
                Log.error(tag, logEntry.message!!)
            }
            // Only ApolloNetworkException maps to NETWORK_ERROR; every other exception gets the
            // account-confirm bad-response code.
            val error = if (exception is ApolloNetworkException) {
                StatusCode.NETWORK_ERROR
            } else {
                StatusCode.NGP_SIGNUP_ACCOUNT_CONFIRM_BAD_RESPONSE
            }
            // The analytics event is sent before the result is built, so each caught exception is
            // reported exactly once.
            logError(error)
            Results.fromStatus(NetflixStatus(error))
        }
    }

    /**
     * Builds the identity ErrorOccurred event. Its details hold the StatusCode name and its
     * toString text, plus the current game play session id and SDK type; the remaining fields are
     * null.
     */
    private fun logError(error: StatusCode) {
        Logger
            .logEvent(
                ErrorOccurred(
                    null,
                    ErrorType.identity,
                    null,
                    ErrorDetails(
                        error.name,
                        error.toString(),
                        null,
                        null,
                        null,
                    ),
                    NetflixPlatformProvider.getGamePlaySessionId(),
                    NetflixPlatformProvider.getGameSdkType(),
                    null,
                ),
            )
    }

    /**
     * The companion supplies the tag that every log call in this class reads through
     * Companion.getLogTag().
     */
    companion object : LogTag("nf_signupAccountConfirmRequest")
}
