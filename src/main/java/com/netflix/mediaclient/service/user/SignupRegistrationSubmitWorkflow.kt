/*
 * Submits the registration step of signup and passes whether the current user is a guest on to the
 * request. submit prepares the credential registry, then builds and executes a
 * SignupRegistrationSubmit request. Its callback marks signup complete in the registry when the
 * returned state says so. It then hands the state, or the failure status, to the caller through
 * the companion handlers.
 */
package com.netflix.mediaclient.service.user

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.msl.MSLAgent
import com.netflix.mediaclient.service.user.signup.SignupRegistrationSubmit as SignupRegistrationSubmitRequest
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields

class SignupRegistrationSubmitWorkflow(userAgent: UserAgentImpl, msl: MSLAgent, logger: ClLogger) :
    SignupWorkflow(userAgent, msl, logger) {
    /**
     * setup registration account for new or existing MSL user
     */
    fun submit(stepId: String, inputFields: NGPSignupRegistrationInputFields, callback: UserAgent.NgpSignupStepCallback) {
        val userId = userAgent.mslUserCredentialRegistry.credentials.userId

        // get the latest app language for locale input field
        val appLanguage = userAgent.getCurrentAppLanguage()
        // A stored user id is only logged as an error; the submission still proceeds.
        if (userId != null) {
            Log.e(TAG, "This should NOT happen, userID exist in MSL registry $userId")
        }
        val userType = userAgent.mslUserCredentialRegistry.userType
        val isGuest = UserType.isGuest(userType)
        // For a guest the profile id is left as it is and the existing guest credentials are kept;
        // the same isGuest value is also forwarded to the request.
        if (!isGuest) {
            // a new account is registered under the temporary profile id
            userAgent.mslUserCredentialRegistry.credentials
                .setProfileId(UserAgent.TEMP_PROFILE_ID)
        } else {
            Log.d(
                TAG,
                "use existing guest tokens so this is not new account registration - SignupRegistrationSubmitWorkflow"
            )
        }
        SignupRegistrationSubmitRequest(
            userAgent.context, userAgent.graphQLRepository,
            stepId, inputFields, appLanguage, isGuest,
            object : SignupRegistrationSubmitRequest.Callback {
                override fun onSuccess(state: SignupFlowState?) {
                    // Checking completion first means the registry's signup-complete flag is
                    // already true when the caller's onSuccess runs.
                    if (SignupFlowStateUtil.isSignupComplete(state)) {
                        userAgent.mslUserCredentialRegistry.setSignupComplete(true)
                    }
                    handleSignupSuccess(this@SignupRegistrationSubmitWorkflow, state, callback)
                }

                override fun onFail(status: Status, state: SignupFlowState?) {
                    handleSignupFail(this@SignupRegistrationSubmitWorkflow, status, state, callback)
                }
            }
        ).execute()
    }

    companion object {
        fun handleSignupSuccess(cnn: SignupRegistrationSubmitWorkflow, state: SignupFlowState?,
                                callback: UserAgent.NgpSignupStepCallback) {

            Log.d(TAG, cnn.logTag + " registrationSubmitSuccessLogCLAndCallback")
            // Exceptions from the caller's success callback are logged and swallowed, while
            // handleSignupFail calls onFail unguarded.
            try {
                callback.onSuccess(state)
            } catch (e: Exception) {
                Log.d(TAG, "Exception in onSignupStepSuccess", e)
            }

        }

        fun handleSignupFail(
            cnn: SignupRegistrationSubmitWorkflow,
            status: Status,
            state: SignupFlowState?,
            callback: UserAgent.NgpSignupStepCallback
        ) {
            Log.d(TAG, cnn.logTag + " registrationSubmitFailLogCLAndCallback " + status)
            callback.onFail(status, state)
        }

        private const val TAG = "nf_useragent_signup"
    }
}
