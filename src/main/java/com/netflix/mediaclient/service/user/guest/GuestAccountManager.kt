/*
 * Holds the guest account creation's result as a sealed SignupFlowState. Success carries the
 * account fields and Failure carries the status. Both may carry a flow state, and flowState()
 * reads it without checking which case it is.
 */
package com.netflix.mediaclient.service.user.guest

import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState as FlowState

/** The guest account creation's answer: the new account with its signup flow state, or why not. */
object GuestAccountManager {
    const val logTag = "nf_guestaccount_create"

    sealed class SignupFlowState {
        abstract fun flowState(): FlowState?

        class Success(private val signupFlowState: FlowState?, private val accountFields: AccountFields) : SignupFlowState() {
            override fun flowState(): FlowState? = signupFlowState

            fun accountData(): AccountFields = accountFields

            companion object {
                /**
                 * Builds the same object as the constructor.
                 */
                fun create(signupFlowState: FlowState?, accountFields: AccountFields) = Success(signupFlowState, accountFields)
            }
        }

        /**
         * A failure can still carry a flow state, and that state may be null.
         */
        class Failure(private val status: Status, private val signupFlowState: FlowState?) : SignupFlowState() {
            override fun flowState(): FlowState? = signupFlowState

            fun status(): Status = status
        }
    }
}
