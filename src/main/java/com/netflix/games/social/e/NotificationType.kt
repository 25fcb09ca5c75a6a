package com.netflix.games.social.e

/**
 * Whether the notification is from an invitation to play a game with you, or if a user previously
 * invited to play a game with you accepted your invitation.
 */
public enum class NotificationType {
    /**
     * Another player invited the current user.
     */
    INCOMING_INVITE,
    /**
     * A player the current user invited has accepted.
     */
    OUTGOING_INVITE_ACCEPTED
}
