package com.netflix.mediaclient.ui.menu

/** Publishes the current online visibility value, then the one fetched from the social repo. */
@Suppress("unused")
internal suspend fun MenuSettingsViewModel.fetchOnlineVisibilitySetting() {
    // Publishing the current value first gives the UI a value before the fetch returns.
    _onlineVisibility.value = onlineVisibilityFrom(socialRepo.currentOnlineVisibility())
    // Follow up with a fetched value so the UI reflects the latest setting.
    val refreshed = socialRepo.fetchOnlineVisibility().data
    _onlineVisibility.value = onlineVisibilityFrom(refreshed)
}
