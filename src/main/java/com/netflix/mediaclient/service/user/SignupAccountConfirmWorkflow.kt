/*
 * Runs the account-confirmation step of signup. confirm first checks the registry and user type.
 * Then, on the IO dispatcher, it sends a confirmation request and maps the result to one callback.
 * A failed request ends in onStepFailed. So does a success that lacks an account fragment, and a
 * non-succeeding status from applying the account data. Only a succeeded status ends in
 * onStepSucceeded, and only after the stored signup and registered-guest data are cleared.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.service.user.signup.accountFragment
import com.netflix.mediaclient.service.user.signup.signupFlowState
import com.netflix.mediaclient.service.user.signup.status
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.msl.MSLAgent
import com.netflix.mediaclient.service.user.signup.SignupAccountConfirmRequest as AccountConfirmRequest
import com.netflix.mediaclient.service.webclient.model.leafs.game.AccountMapper as AccountDataMapper
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Account confirmation step of the NGP signup flow.
 */
class SignupAccountConfirmWorkflow(
    userAgent: UserAgentImpl,
    msl: MSLAgent,
    cl: ClLogger,
) : SignupWorkflow(
    userAgent,
    msl,
    cl,
) {

    /**
     * Confirm a guest account creation in a new account flow.
     *
     * @param activityId passed on to the account confirmation request
     * @param confirmationCode the account confirmation input fields
     * @param callback the [UserAgent.NgpSignupStepCallback] which will be notified upon success or failure
     */
    suspend fun confirm(
        activityId: String,
        confirmationCode: NGPSignupAccountConfirmInputFields,
        callback: UserAgent.NgpSignupStepCallback,
    ) {
        // A null user id is only logged, and the flow still goes on to send the request.
        val userId = userAgent().userState().registry().getUserId()
        if (userId == null) {
            Log.e(
                TAG,
                "This should NOT happen, userID must exist in MSL registry $userId",
            )
        }

        // Guest users keep their existing registry profile id. Any other user type gets a
        // placeholder profile id written before the request is sent.
        if (UserType.isGuest(userAgent().userState().userType())) {
            Log.d(
                TAG,
                "use existing guest tokens so this is not new account registration - SignupAccountConfirmWorkflow",
            )
        } else {
            userAgent().userState().registry().setProfileId(
                "TEMP_PROFILE_ID"
            )
        }

        // Only the request and the callback dispatch run on IO. The checks above run on the
        // caller's dispatcher, so the callbacks are invoked from the IO context.
        withContext(Dispatchers.IO) {
            confirmAccount(
                activityId = activityId,
                confirmationCode = confirmationCode,
                callback = callback,
            )
        }
    }

    private suspend fun confirmAccount(
        activityId: String,
        confirmationCode: NGPSignupAccountConfirmInputFields,
        callback: UserAgent.NgpSignupStepCallback,
    ) {
        val workflow = AccountConfirmRequest(
            userAgent().getContext(),
            userAgent().getGraphQLRepository(),
            activityId,
            userAgent().getCurrentAppLanguage(),
            confirmationCode,
        )

        when (val result = workflow.execute()) {
            is AccountConfirmRequest.ConfirmResult.Failure -> {
                // The request's own status and flow state are forwarded unchanged.
                onAccountConfirmFailed(
                    status = result.status(),
                    signupFlowState = result.signupFlowState(),
                    callback = callback,
                )
            }

            is AccountConfirmRequest.ConfirmResult.Success -> {
                // The guest flag is cleared as soon as the request succeeds, before the account
                // data is checked. It stays false even if this step later reports failure.
                userAgent().userState().setGuest(false)
                // A missing fragment gives null here and falls through to the INTERNAL_ERROR path
                // below.
                val accountData = result.accountFragment()?.let { AccountDataMapper.map(it) }

                if (accountData != null) {
                    // The Status returned from applying the account data decides between the
                    // success and failure callbacks.
                    val status = applyAccountData(accountData)
                    onAccountConfirmSuccessOrFailure(
                        status = status,
                        signupFlowState = result.signupFlowState(),
                        callback = callback,
                    )
                    // Returning here keeps the INTERNAL_ERROR failure below from also being
                    // reported.
                    return
                }

                Log.d(
                    TAG,
                    "missing account data signupFlowSate ${result.signupFlowState()}",
                )

                // Reached only when the request succeeded without account data. The flow state
                // from that successful result is still passed along.
                onAccountConfirmFailed(
                    status = CommonStatus.INTERNAL_ERROR,
                    signupFlowState = result.signupFlowState(),
                    callback = callback,
                )
            }
        }
    }

    private fun onAccountConfirmSuccessOrFailure(
        status: Status,
        signupFlowState: SignupFlowState?,
        callback: UserAgent.NgpSignupStepCallback,
    ) {
        if (status.isSucceeded()) {
            Log.d(TAG, "${logPrefix()} accountConfirm in success!")
            // Both stores are cleared before the callback, so persisted signup state is already
            // gone when the caller hears of success. A failed status keeps them.
            SignupDataManager.getInstance().clear(context())
            RegisteredGuestAccountDataManager.getInstance().clear(context())
            onAccountConfirmSuccess(signupFlowState, callback)
        } else {
            Log.w(TAG, "${logPrefix()} accountConfirm failed!")
            // A failed apply is reported through the same path as a failed request.
            onAccountConfirmFailed(
                status = status,
                signupFlowState = signupFlowState,
                callback = callback,
            )
        }
    }

    private fun onAccountConfirmSuccess(
        signupFlowState: SignupFlowState?,
        callback: UserAgent.NgpSignupStepCallback,
    ) {
        Log.d(TAG, "${logPrefix()} accountConfirmSuccessLogCLAndCallback")
        callback.onStepSucceeded(signupFlowState)
    }

    private fun onAccountConfirmFailed(
        status: Status,
        signupFlowState: SignupFlowState?,
        callback: UserAgent.NgpSignupStepCallback,
    ) {
        Log.d(TAG, "${logPrefix()} accountConfirmFailLogCLAndCallback $status")
        // The status and flow state reach the caller unchanged. This is the single exit for every
        // failure case in this class.
        callback.onStepFailed(status, signupFlowState)
    }

    companion object {
        private const val TAG = "nf_useragent_signup"
    }
}
