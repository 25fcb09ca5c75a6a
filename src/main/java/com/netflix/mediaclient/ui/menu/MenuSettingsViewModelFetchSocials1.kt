package com.netflix.mediaclient.ui.menu

import com.netflix.games.social.NetflixGamesMenuRepoImpl

/** Initializes and refreshes the social repo, then applies social feature flags (no-op if not signed in to Netflix Games). */
@Suppress("unused")
internal suspend fun MenuSettingsViewModel.fetchSocials() {
    if (!NetflixGamesMenuRepoImpl.isSignedInToNetflixGames()) return
    socialRepo.initialize()
    socialRepo.refresh()
    // Feature flags are read only after initialize and refresh have both returned.
    setSocialFeatureFlags(NetflixGamesMenuRepoImpl.getSocialFeatureFlags())
}
