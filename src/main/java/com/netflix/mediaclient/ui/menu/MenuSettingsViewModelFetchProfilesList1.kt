package com.netflix.mediaclient.ui.menu

import kotlinx.coroutines.withContext

// --- Fetch helpers (suspend) ----------------------------

@Suppress("unused")
internal  suspend fun MenuSettingsViewModel.fetchProfilesList() {
    val result = repository.getProfilesList()
    // Only response handling switches to uiDispatcher; the fetch runs on the caller's dispatcher.
    withContext(uiDispatcher) {
        handleProfilesListResponse(result.status, result.profileList, result.currentProfile)
    }
}
