/*
 * The kind of change that PlayerAccessEvent.eventType() derives from previous and current access.
 */
package com.netflix.games.player.access

public enum class PlayerAccessEventType {
    ACCESS_GAINED,
    ACCESS_LOST,
    PLAYER_CHANGED,
    UNCHANGED,
}
