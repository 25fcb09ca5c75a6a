package com.netflix.games.player.profiles

/**
 * A player's public profile: id and handle.
 */
public data class Profile(
    public val playerId: String,
    public val handle: String?,
)
