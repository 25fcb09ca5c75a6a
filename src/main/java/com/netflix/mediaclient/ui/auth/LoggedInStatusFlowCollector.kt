/*
 * Turns logged-in status values into a success-finish event, sent only when the value is true, the
 * view model isn't finished yet and the saved auth flow is one of the listed screens.
 */
package com.netflix.mediaclient.ui.auth

import kotlinx.coroutines.flow.FlowCollector

internal class LoggedInStatusFlowCollector(
    private val model: SdkAuthViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // If no auth flow is saved and this reads null, none of the checks below match and no
        // event is sent.
        val authFlow = model.savedState.get<SdkAuthViewModel.AuthFlow>("KEY_STATE_AUTH_FLOW")
        val isFinished = model.isFinished.get()
        // Finish with success once logged in while one of the auth screens is showing
        if (!isFinished && value && (
                    authFlow == SdkAuthViewModel.AuthFlow.WELCOME ||
                            authFlow is SdkAuthViewModel.AuthFlow.LOGIN ||
                            authFlow is SdkAuthViewModel.AuthFlow.REGISTER ||
                            authFlow is SdkAuthViewModel.AuthFlow.SIGN_UP ||
                            authFlow is SdkAuthViewModel.AuthFlow.WEB_BROWSER
                    )
        ) {
            model.navigateEmit(SdkAuthViewModel.Event.FinishWithSuccess)
        }
    }
}
