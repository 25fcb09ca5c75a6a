package com.netflix.games.player.access

/**
 * The player who has access and their membership.
 */
public data class PlayerAccessInfo(
    public val playerId: String,
    public val membershipStatus: MembershipStatus,
)
