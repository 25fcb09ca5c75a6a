/*
 * Posts a successfully fetched, non-null registration config to the view model, then reports the
 * result to onResult.
 */
package com.netflix.mediaclient.ui.auth

internal class RegistrationConfigPublisher(
    private val result: AuthRepository.FetchRegistrationConfigResult,
    private val onResult: (AuthRepository.FetchRegistrationConfigResult) -> Unit,
    private val model: SdkAuthViewModel
) {
    suspend fun publish() {
        if (result.status.isSuccess()) {
            val config = result.config
            if (config != null) {
                model.registrationConfig.postValue(config)
            }
        }
        // Runs whether or not the fetch succeeded, so the caller also receives failed results.
        onResult(result)
    }
}
