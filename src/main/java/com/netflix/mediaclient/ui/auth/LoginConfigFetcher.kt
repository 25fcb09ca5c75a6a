/*
 * Fetches the login configuration from the repository, then switches to the view model's
 * dispatcher to publish it through LoginConfigPublisher.
 */
package com.netflix.mediaclient.ui.auth

import kotlinx.coroutines.withContext

internal class LoginConfigFetcher(
    private val model: SdkAuthViewModel
) {
    suspend fun fetch() {
        val result = model.repository.fetchLoginConfig()
        withContext(model.dispatcher) {
            LoginConfigPublisher(
                result = result,
                model = model
            ).publish()
        }
    }
}
