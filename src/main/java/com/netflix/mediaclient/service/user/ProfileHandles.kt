package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile

/** The profile may take a handle: handles are configured for it and it has none yet. */
fun canCreateHandle(profile: UserProfile): Boolean =
    profile.handleConfiguration != null && profile.fullHandle.isNullOrEmpty()

/** The profile must create its handle before it can be used (a required handle not yet set). */
fun needsHandleCreation(profile: UserProfile): Boolean =
    profile.handleConfiguration?.isHandleRequired == true && profile.fullHandle.isNullOrEmpty()

/** The user agent's and the game menu's names for the same check. */
object ProfileHandleChecker {
    fun needsHandle(profile: UserProfile?): Boolean = profile != null && needsHandleCreation(profile)

    /** The profile is forced to create its handle before playing. */
    fun isForced(profile: UserProfile): Boolean = needsHandle(profile)
}

typealias UserProfileReader = ProfileHandleChecker
