/*
 * The player's membership level: guest, registered guest or full member.
 */
package com.netflix.games.player.access

public enum class MembershipStatus {
    GUEST,
    REGISTERED_GUEST,
    MEMBER,
}
