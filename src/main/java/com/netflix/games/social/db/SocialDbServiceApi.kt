package com.netflix.games.social.db

import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile

/**
 * Read access to the social db that the social client hands out.
 */
internal interface SocialDbServiceApi {
    suspend fun getAllEntries(profileUcid: String): List<SocialPlayerEntry>

    suspend fun printDb(currentProfile: UserProfile)

    suspend fun getSocialPlayerEntry(profileUcid: String, ucid: String): SocialPlayerEntry?
}
