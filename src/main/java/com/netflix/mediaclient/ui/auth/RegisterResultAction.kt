/*
 * Spreads a registration submit result's status, input fields and flow state into the view model's
 * handler.
 */
package com.netflix.mediaclient.ui.auth

internal class RegisterResultAction(
    private val model: SdkAuthViewModel,
    private val result: AuthRepository.FetchRegistrationSubmitResult,
) {
    fun run() {
        model.handleRegisterSubmitResponse(result.status, result.inputFields, result.flowState)
    }
}
