package com.netflix.games.player.access

/**
 * A player's progress moving between a guest and a member profile.
 */
public data class PlayerTransferInfo(
    public val guestPlayerId: String?,
    public val memberPlayerId: String?,
    public val transferFromGuest: Boolean,
)
