package com.netflix.games.player.access

/**
 * A change of player access: the access before ([previous]) and after ([current]); null means no
 * player had access.
 */
public data class PlayerAccessEvent(
    public val previous: PlayerAccessInfo?,
    public val current: PlayerAccessInfo?,
) {
    public fun eventType(): PlayerAccessEventType =
        when {
            previous == null && current != null -> PlayerAccessEventType.ACCESS_GAINED
            previous != null && current == null -> PlayerAccessEventType.ACCESS_LOST
            previous != null && current != null && previous.playerId != current.playerId ->
                PlayerAccessEventType.PLAYER_CHANGED
            else -> PlayerAccessEventType.UNCHANGED
        }
}
