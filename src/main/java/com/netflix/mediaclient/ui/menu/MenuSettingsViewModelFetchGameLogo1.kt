package com.netflix.mediaclient.ui.menu

import com.netflix.mediaclient.util.PreferenceUtils
import kotlinx.coroutines.flow.update

/** Loads the localized Netflix Games discovery-menu logo and persists it. */
internal suspend fun MenuSettingsViewModel.fetchGameLogo() {
    val rawLogo = repository.getLocalizedNetflixGamesLogo()
    // Null or blank logos are skipped, keeping the previously stored preference and flow value.
    if (!rawLogo.isNullOrBlank()) {
        PreferenceUtils.putString(
            context,
            "netflixGameLogoUrlForDiscoveryMenu",
            rawLogo)
        _gameLogo.update { rawLogo }
    }
}
