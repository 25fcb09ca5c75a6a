package com.netflix.mediaclient.ui.menu

import kotlinx.coroutines.withContext

private suspend fun MenuSettingsViewModel.logout() {
    val status = repository.logout()
    // logout() runs in the caller's context; only handling its result moves to mainContext.
    withContext(mainContext) {
        handleLogoutResponse(
            status,
            status.diff(),
        )
    }
}
