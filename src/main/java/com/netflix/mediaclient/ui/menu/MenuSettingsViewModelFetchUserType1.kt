package com.netflix.mediaclient.ui.menu

import kotlinx.coroutines.flow.update

@Suppress("unused")
internal  suspend fun MenuSettingsViewModel.fetchUserType() {
    val userType = userProvider.getUserType()
    // The previous user type is ignored; the fetched value replaces it.
    _userType.update { userType }
}
