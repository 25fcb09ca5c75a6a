package com.netflix.games.player.profiles

import com.netflix.games.NetflixResult

/**
 * The profile the player is using; the legacy gamer id and token come from the subclass.
 */
public abstract class CurrentProfile(
    public val profileId: String,
    public val profileName: String?,
    public val avatarUrl: String?,
    public val preferredLanguage: String? = null,
) {
    public abstract fun getLegacyGamerProfileId(): NetflixResult<String>

    public abstract fun getLegacyGamerAccessToken(): NetflixResult<String>
}
