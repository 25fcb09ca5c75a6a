package com.netflix.mediaclient.ui.menu

/**
 * Same as calling the one-argument overload with null.
 */
private suspend fun MenuSettingsViewModel.onlineVisibilitySettingToWrapper() =
    onlineVisibilitySettingToWrapper(null)
