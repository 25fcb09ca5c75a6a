/*
 * Submits signup registration input on the view model's scope, choosing the repository call by the
 * current user type, then hands the result to registerResult on resultContext.
 */
package com.netflix.mediaclient.ui.auth

import androidx.lifecycle.viewModelScope
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.util.DebugUtils
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal fun SdkAuthViewModel.registerSubmit(event: String, inputFields: NGPSignupRegistrationInputFields) {
  viewModelScope.launch {
    // Guests are upgraded to registered guests; every other case uses the plain registration
    // submit.
    val authResult: AuthRepository.FetchRegistrationSubmitResult = when (userAgent?.getUserType()) {
      UserType.GUEST -> {
        authRepository.signupGuest2RegisteredGuest(event, inputFields)
      }
      UserType.MEMBER, UserType.REGISTERED_GUEST -> {
        // This check throws in debug builds only; release builds fall through to the plain submit.
        check(!DebugUtils.isDebugBuild()) { "Should not be in registration flow as RegisteredGuest" }
        authRepository.signupRegistrationSubmit(event, inputFields)
      }
      null -> {
        authRepository.signupRegistrationSubmit(event, inputFields)
      }
    }

    // The result is handled on the view model's own coroutine context
    withContext(resultContext) {
      registerResult(authResult)
    }
  }
}
