package com.netflix.games.social

/**
 * A player's presence: online or offline, and whether they are active in this game.
 */
public data class PresenceInfo(
    public val playerId: String,
    public val status: PresenceStatus,
    public val isActive: Boolean?,
)
