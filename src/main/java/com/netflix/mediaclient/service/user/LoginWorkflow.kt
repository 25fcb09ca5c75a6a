/*
 * Logs a user in with retries and reports the result. login drives a loop: each pass calls
 * loginAttempt, which sets a fixed temporary user id in the MSL registry and then either runs a
 * request for credential params or returns the canned result of fake params. A succeeded result
 * that carries metrics goes through handleAccountData. Otherwise the attempt is repeated after a
 * delay that doubles each time, until maxRetries is exhausted. The final status is turned into a
 * StatusWithFlowState by one of the two notify methods, which also log a sign-in event through the
 * ClLogger.
 */
package com.netflix.mediaclient.service.user

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.SignInSucceeded
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.games.cl.ClLogger
import com.netflix.games.internal.Clock
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.msl.MSLAgent
import com.netflix.mediaclient.service.user.request.LoginRequest as Request
import com.netflix.mediaclient.service.user.request.LoginResponse as Result
import com.netflix.mediaclient.ui.api.StatusWithFlowState
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import kotlinx.coroutines.delay

/**
 * Logs the user in, retrying failed attempts with a growing delay, and reports the outcome.
 */
class LoginWorkflow(
    agent: UserAgentImpl,
    msl: MSLAgent,
    logger: ClLogger,
) :
    BaseLoginWorkflow(agent, msl, logger) {

    companion object {
        private const val TAG = "nf_LoginWorkflow"
    }

    /**
     * Runs one attempt. It is called again for every retry, so the registry id is reset before
     * each request.
     */
    private suspend fun loginAttempt(params: LoginParams): Result {
        val userId = userAgent().getMslAgent().getUserRegistry().getUserId()
        if (userId != null) {
            Log.w(TAG, "This should NOT happen, userID exist in MSL registry $userId")
        }
        userAgent().getMslAgent().getUserRegistry().setUserId("TEMP_PROFILE_ID")

        return when (params) {
            is LoginParams.Credentials -> {
                Request(
                    userAgent().getGraphQLRepository(),
                    params,
                    userAgent().getCurrentAppLanguage(),
                ).execute()
            }
            else -> {
                Log.w(
                    TAG,
                    "Fake login params are not supported in production code",
                )
                // A Fake returns its own result. Any other non-credential type throws
                // IllegalArgumentException, which login does not catch.
                when (params) {
                    is LoginParams.Fake -> params.result()
                    else -> throw IllegalArgumentException("Unsupported login params type: ${params.javaClass}")
                }
            }
        }
    }

    /**
     * Returns only on final success or final failure. With maxRetries 2 there are at most 3
     * attempts.
     */
    internal suspend fun login(params: LoginParams): StatusWithFlowState {
        val startTimeMs = Clock.now()
        var retryCount = 0
        // This is the wait before the next retry, and it is doubled after each wait. For example,
        // 500 becomes 1000 and then 2000.
        var retryDelayMs = params.retryDelayMs()
        var result = loginAttempt(params)
        while (true) {
            val metrics = result.metrics()
            // Both conditions must hold. A succeeded status without metrics takes the failure
            // branch and is retried.
            if (result.status().isSucceeded() && metrics != null) {
                // login was success
                val handleDataRes = handleAccountData(metrics)
                val timeTookMs = Clock.now() - startTimeMs
                return if (handleDataRes.isSucceeded()) {
                    Log.d(TAG, "${logTag()} Login success (retryCount=$retryCount), took $timeTookMs ms")
                    notifyPwdLoginSuccessAndLogCL(params.authType())
                } else {
                    Log.e(TAG, "${logTag()} handleAccountDataFetchedLoginSuccess failed: $handleDataRes, took $timeTookMs ms")
                    notifyPwdLoginFailAndLogCL(
                        status = handleDataRes,
                        authType = params.authType(),
                        state = result.signupFlowState(),
                        desc = "Handle account data failed after successful login",
                    )
                }
            } else {
                // login failed
                val status = result.status()
                Log.d(TAG, "${logTag()} Login failed with ${status.getStatusCode()}, retryCount=$retryCount")

                // This counts failures, so the first failure makes it 1. With maxRetries 0 the
                // loop fails at once and skips the delay.
                retryCount++
                if (retryCount <= params.maxRetries()) {
                    // try again, exponentially increase retry delay, up to retryMaxCount
                    Log.d(TAG, "Retrying after $retryDelayMs ms")
                    delay(retryDelayMs)
                    retryDelayMs *= 2
                }

                // The count has passed maxRetries, so no wait was taken above. Trace with
                // maxRetries 2: the third failure sets the count to 3 and ends the loop with "3
                // attempts".
                if (retryCount > params.maxRetries()) {
                    // Final failure
                    val timeTookMs = Clock.now() - startTimeMs
                    return notifyPwdLoginFailAndLogCL(
                        status,
                        params.authType(),
                        result.signupFlowState(),
                        "Login failed after $retryCount attempts, $timeTookMs ms elapsed",
                    )
                } else {
                    result = loginAttempt(params)
                }
            }
        }
    }

    /**
     * The state parameter is not read. The returned status is always OK with a null flow state.
     */
    private fun notifyPwdLoginSuccessAndLogCL(
        authType: AuthType,
        state: SignupFlowState? = null,
    ): StatusWithFlowState {
        Log.d(TAG, "${logTag()} notifyPwdLoginSuccessAndLogCL")
        clLogger().logEvent(SignInSucceeded(authType))

        // Stored after the success event is logged, so the logged-in flag persists in preferences.
        PreferenceUtils.putBoolean(userAgent().getContext(), "nf_user_status_loggedin", true)

        return StatusWithFlowState(
            CommonStatus.OK,
            null,
        )
    }

    /**
     * Builds the error details from the status code's name and its numeric value, with desc as the
     * only message. The status and state are then returned to the caller unchanged.
     */
    private fun notifyPwdLoginFailAndLogCL(
        status: Status,
        authType: AuthType,
        state: SignupFlowState?,
        desc: String,
    ): StatusWithFlowState {
        Log.d(TAG, "${logTag()} notifyPwdLoginFailAndLogCL $status")
        clLogger().logEvent(
            SignedInFailedWithErrors(
                ErrorDetails(
                    status.getStatusCode().name,
                    status.getStatusCode().getValue().toString(),
                    true,
                    null,
                    arrayOf(desc),
                ),
                authType,
            ),
        )
        return StatusWithFlowState(status, state)
    }
}
