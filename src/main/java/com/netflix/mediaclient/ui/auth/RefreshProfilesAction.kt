/*
 * Refreshes profiles through the repository, then handles the returned status inside
 * backgroundContext via RefreshProfilesResultAction.
 */
package com.netflix.mediaclient.ui.auth

import kotlinx.coroutines.withContext

internal class RefreshProfilesAction(
    private val model: SdkAuthViewModel,
) {
    suspend fun run() {
        val status = model.authRepository.refreshProfiles()
        withContext(model.backgroundContext) {
            RefreshProfilesResultAction(model, status).run()
        }
    }
}
