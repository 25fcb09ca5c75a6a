/*
 * Loads the profile list from the repository, then passes it to ProfilesResponseHandler on the
 * view model's dispatcher.
 */
package com.netflix.mediaclient.ui.auth

import kotlinx.coroutines.withContext

internal class ProfilesFetcher(
    private val model: SdkAuthViewModel
) {
    suspend fun fetch() {
        val result = model.repository.getProfilesList()
        withContext(model.dispatcher) {
            ProfilesResponseHandler(
                model = model,
                result = result
            ).handle()
        }
    }
}
