/*
 * Fetches the registration configuration, then on the view model's dispatcher hands it to
 * RegistrationConfigPublisher with the caller's onResult callback, which therefore also runs on
 * that dispatcher.
 */
package com.netflix.mediaclient.ui.auth

import kotlinx.coroutines.withContext

internal class RegistrationConfigFetcher(
    private val model: SdkAuthViewModel,
    private val onResult: (AuthRepository.FetchRegistrationConfigResult) -> Unit
) {
    suspend fun fetch() {
        val result = model.repository.fetchRegistrationConfig()
        withContext(model.dispatcher) {
            RegistrationConfigPublisher(
                result = result,
                onResult = onResult,
                model = model
            ).publish()
        }
    }
}
