package com.netflix.mediaclient.ui.menu

import kotlinx.coroutines.withContext

private suspend fun MenuSettingsViewModel.refreshProfilesListAsync() {
    val status = repository.refreshProfiles()
    // Only the response handling switches to mainContext; the refresh itself does not.
    withContext(mainContext) {
        handleRefreshProfilesResponse(status)
    }
}
