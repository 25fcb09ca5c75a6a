package com.netflix.mediaclient.servicemgr.interface_.user

/**
 * A signed-in user's profile.
 */
interface UserProfile {
    val ucid: String
    val fullHandle: String?
}
