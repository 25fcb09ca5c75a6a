package com.netflix.games.player.profiles

import com.netflix.games.Error

/**
 * One entry of a profiles lookup: the profile, or the error for that player.
 */
public data class ProfileResult(
    public val profile: Profile?,
    public val error: Error?,
)
