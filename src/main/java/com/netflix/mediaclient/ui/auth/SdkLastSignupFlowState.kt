package com.netflix.mediaclient.ui.auth

import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState

/**
 * Holds the last signup flow state and whether signup was started.
 */
object SdkLastSignupFlowState {
  @Volatile var lastSignupFlowState: SignupFlowState? = null
  @Volatile private var signupInit: Boolean? = false

  fun setSignupInit() {
    signupInit = true
  }

  /**
   * This is true once setSignupInit was called or any flow state was recorded. A null signupInit
   * counts as false.
   */
  fun wasInSignup() = signupInit == true || lastSignupFlowState != null
}
