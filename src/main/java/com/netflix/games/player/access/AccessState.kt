package com.netflix.games.player.access

/**
 * Where a player access check leaves the player: let them play, or which screen comes next. The
 * access tasks and the Java API (PlayerAccess) name it AccessEvent.
 */
enum class AccessEvent {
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

/** The access state, as the access service and checker name it. */
typealias AccessState = AccessEvent

/** The access state, as BaseAccessCheck names it. */
typealias AccessCode = AccessEvent
