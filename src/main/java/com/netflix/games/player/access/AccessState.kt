package com.netflix.games.player.access

/**
 * Where a player access check leaves the player: let them play, or which screen comes next.
 */
enum class AccessState {
    NOT_READY,
    PLAYER_ACCESS_OK,
    PLAYER_ACCESS_LOST,
    SHOW_LOGIN_SCREEN,
    SHOW_PROFILE_GATE,
    SHOW_ERROR,
    TRY_OFFLINE_ON_NETWORK_ERROR,
    SHOW_REGISTRATION_SCREEN,
    SHOW_COPY_LINK,
    SHOW_DISCOVERY_HOME,
    SHOW_DISCOVERY_PROFILE_GATE,
    MODERATION_ENFORCEMENT
}
