package com.netflix.games.social.db

/**
 * What a player can do to another player from the social screens (shared by the screens and the
 * client logging of the action chosen).
 */
enum class SocialAction {
    INVITE,
    INVITE_SENT,
    ACCEPT_INVITE,
    DECLINE_INVITE,
    REMOVE_FRIEND,
    BLOCK,
    UNBLOCK,
    REPORT,
}
