/*
 * Runs the returning-account confirmation step of signup. continueSignup reads the app language
 * and the registry's user ID, then executes a SignupContinueRequest (imported under the name
 * ReturningAccountConfirmTask) with the caller's user ID hint. The request's outcome comes back
 * through an anonymous callback. On success it may flag a second-profile flow, stores a logged-in
 * boolean preference and passes the state to the caller's callback; on failure it forwards status
 * and state unchanged.
 */
package com.netflix.mediaclient.service.user

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.msl.MSLAgent
import com.netflix.mediaclient.service.user.ngp.SignupContinueRequest as ReturningAccountConfirmTask
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState

/**
 * Handles the account confirmation for a returning account.
 */
class ReturningAccountUserAgent(
    userAgent: UserAgentImpl,
    msl: MSLAgent,
    parentScope: ClLogger,
) : UserAgentFlowBase(userAgent, msl, parentScope) {

    /**
     * Starts the returning account confirmation and reports the result to [callback].
     */
    fun continueSignup(
        userIdHint: String,
        callback: UserAgent.NgpSignupStepCallback,
    ) {
        // This user ID is used only for the warning below; the request is sent with userIdHint,
        // and a null here does not stop the flow.
        val userId = userAgent().getUserStateManager().getCredentialRegistry().getUserId()
        val appLanguage = userAgent().getCurrentAppLanguage()
        if (userId == null) {
            Log.w(TAG, "This should NOT happen, userID must exist in MSL registry $userId")
        }

        val sessionCallback = object : ReturningAccountConfirmTask.Callback {
            override fun onSuccess(state: SignupFlowState?) {
                // The second-profile flag is only ever set to true here, and it is set before the
                // success helper runs so the caller's callback already sees it.
                if (SignupFlowStateUtils.isSecondProfileFlow(state)) {
                    userAgent().getUserStateManager().setSecondProfile(true)
                }
                returningAccountSuccess(this@ReturningAccountUserAgent, state, callback)
            }
            override fun onFailure(status: Status, state: SignupFlowState?) {
                returningAccountFailure(this@ReturningAccountUserAgent, status, state, callback)
            }
        }
        // The outcome arrives only through sessionCallback; continueSignup itself returns nothing.
        ReturningAccountConfirmTask(
            userAgent().getContext(),
            userAgent().getGraphQLRepository(),
            userIdHint,
            appLanguage,
            sessionCallback,
        ).execute()
    }

    companion object {
        private const val TAG = "nf_useragent_signupReturningAccountConfirm"

        /**
         * Companion helpers take the flow as a parameter because they have no instance of their
         * own.
         */
        private fun returningAccountSuccess(
            returningAccountFlow: ReturningAccountUserAgent,
            state: SignupFlowState?,
            callback: UserAgent.NgpSignupStepCallback,
        ) {
            Log.d(TAG, "${returningAccountFlow.flowName()} returningAccountSuccessLogCLAndCallback")
            // The logged-in flag is written before callback.onSuccess, so code reached from that
            // callback can already read it.
            PreferenceUtils.putBooleanPref(returningAccountFlow.userAgent().getContext(), "nf_user_status_loggedin", true)
            callback.onSuccess(state)
        }

        private fun returningAccountFailure(
            returningAccountFlow: ReturningAccountUserAgent,
            status: Status,
            state: SignupFlowState?,
            callback: UserAgent.NgpSignupStepCallback,
        ) {
            Log.d(TAG, "${returningAccountFlow.flowName()} returningAccountFailLogCLAndCallback $status")
            // No preference is changed on failure; status and state go to the caller as received.
            callback.onFailure(status, state)
        }
    }
}
