package com.netflix.mediaclient.service.user

import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState

/** What the signup workflows read from a signup flow state's mode. */
object SignupFlowStateUtil {
    /** The membership is active: the signup is complete. */
    fun isSignupComplete(state: SignupFlowState?): Boolean = state?.mode?.modeFields?.onNGPSignupMembershipActiveMode != null

    /** The account exists already: a returning account signs in to another profile. */
    fun isSecondProfileFlow(state: SignupFlowState?): Boolean = state?.mode?.modeFields?.onNGPSignupReturningAccountMode != null
}

typealias SignupFlowStateUtils = SignupFlowStateUtil
