/*
 * Runs the signup step that turns a guest into a registered guest. submit checks the stored user
 * type, then sends a Guest2RegisteredGuestRequest with the step id, input fields and current app
 * language. The request's result goes through the companion's handlers to the caller's callback.
 * The credential registry is shared state: submit may set its profile id before the request, and a
 * success that completes signup sets its signup-complete flag before the callback runs.
 */
package com.netflix.mediaclient.service.user

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.msl.MSLAgent
import com.netflix.mediaclient.service.user.guest.Guest2RegisteredGuestRequest
import com.netflix.mediaclient.util.DebugUtils
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields

class Guest2RegisteredGuestWorkflow(userAgent: UserAgentImpl, msl: MSLAgent, logger: ClLogger) :
    SignupWorkflow(userAgent, msl, logger) {
    /**
     * setup registration account for new or existing MSL user
     */
    fun submit(
        stepId: String, inputFields: NGPSignupRegistrationInputFields,
        callback: UserAgent.NgpSignupStepCallback
    ) {
        val appLanguage = userAgent.getCurrentAppLanguage()
        // Only a GUEST user type passes; null, REGISTERED_GUEST and MEMBER all enter this branch.
        if (!UserType.isGuest(userAgent.mslUserCredentialRegistry.userType)) {
            // Debug builds fail fast here; in other builds the step still goes on after the
            // profile id is reset.
            if (DebugUtils.isDebug()) {
                throw IllegalStateException("SignupGuest2RegisteredGuestWorkflow should be used with guest mode userType: "
                        + userAgent.mslUserCredentialRegistry.userType)
            }
            // a non-guest user is registered under the temporary profile id
            userAgent.mslUserCredentialRegistry.credentials
                .setProfileId(UserAgent.TEMP_PROFILE_ID)
        }
        Guest2RegisteredGuestRequest(
            userAgent.context, userAgent.graphQLRepository,
            stepId, inputFields, appLanguage,
            object : Guest2RegisteredGuestRequest.Callback {
                override fun onSuccess(state: SignupFlowState?) {
                    // The flag is set before handleSuccess, so the caller's callback already sees
                    // signup marked complete in the registry.
                    if (SignupFlowStateUtil.isSignupComplete(state)) {
                        userAgent.mslUserCredentialRegistry.setSignupComplete(true)
                    }
                    handleSuccess(this@Guest2RegisteredGuestWorkflow, state, callback)
                }

                override fun onFail(status: Status, state: SignupFlowState?) {
                    handleFail(this@Guest2RegisteredGuestWorkflow, status, state, callback)
                }
            }).execute()
    }

    companion object {
        fun handleSuccess(cnn: Guest2RegisteredGuestWorkflow, state: SignupFlowState?,
                          callback: UserAgent.NgpSignupStepCallback) {

            Log.d(TAG, cnn.logTag + " SignupGuest2RegisteredGuestWorkflow Success")
            // An exception thrown by the caller's onSuccess is logged and dropped, so it does not
            // escape this callback; handleFail has no such guard around onFail.
            try {
                callback.onSuccess(state)
            } catch (e: Exception) {
                Log.d(TAG, "Exception in onSignupStepSuccess", e)
            }
        }

        fun handleFail(
            cnn: Guest2RegisteredGuestWorkflow,
            status: Status,
            state: SignupFlowState?,
            callback: UserAgent.NgpSignupStepCallback
        ) {
            Log.d(TAG, cnn.logTag + " SignupGuest2RegisteredGuestWorkflow Fail " + status)
            callback.onFail(status, state)
        }

        const val TAG = "nf_guest2RegisteredGuestWorkflow"
    }
}
