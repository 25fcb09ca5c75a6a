package com.netflix.mediaclient.ui.api

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile

/** The account's profiles as the profile screens read them, with the status of the lookup. */
data class ProfilesResult(
    val status: Status,
    val profileList: List<UserProfile>,
    val currentProfile: UserProfile?,
)
