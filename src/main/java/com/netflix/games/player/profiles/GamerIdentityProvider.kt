package com.netflix.games.player.profiles

import com.netflix.games.NetflixResult

/**
 * The legacy gamer id and access token of the current profile ([GamerIdentity] gives them;
 * [CredentialedProfile] reads them on every call).
 */
internal interface GamerIdentityProvider {
    fun getGamerProfileId(): NetflixResult<String>

    fun getGamerAccessToken(): NetflixResult<String>
}
