/*
 * A CurrentProfile that holds a GamerIdentityProvider and answers both legacy gamer lookups, the
 * profile id and the access token, by delegating to it. Its other constructor values go straight
 * to the superclass.
 */
package com.netflix.games.player.profiles

import com.netflix.games.NetflixResult

class CredentialedProfile
    internal constructor(
        profileId: String,
        profileName: String?,
        avatarUrl: String?,
        private val credentials: GamerIdentityProvider,
        preferredLanguage: String? = null,
    ) : CurrentProfile(profileId, profileName, avatarUrl, preferredLanguage) {
        override fun getLegacyGamerProfileId(): NetflixResult<String> = credentials.getGamerProfileId()

        override fun getLegacyGamerAccessToken(): NetflixResult<String> = credentials.getGamerAccessToken()
    }
