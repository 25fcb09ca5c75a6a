package com.netflix.mediaclient.ui.menu

import kotlinx.coroutines.withContext

@Suppress("unused")
internal suspend fun MenuSettingsViewModel.fetchAutoLoginTokenAndOpenUrlInApp(
    onUrl: (String) -> Unit,
    onFailure: () -> Unit,
) {
    val token = repository.createAutoLoginToken()
    // Both callbacks run on uiDispatcher; a null token reaches onFailure, never onUrl.
    withContext(uiDispatcher) {
        if (token != null) onUrl(token.toString()) else onFailure()
    }
}
