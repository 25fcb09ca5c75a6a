package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile

/** What the game menu reads from a profile beyond its fields. */
object UserProfileReader {
    /** True when the profile must create a game handle before playing: one is required and it has none yet. */
    fun isForced(profile: UserProfile): Boolean =
        profile.handleConfiguration?.isHandleRequired == true && profile.fullHandle.isNullOrEmpty()
}
