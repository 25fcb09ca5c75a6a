/*
 * Relationship between two players, from not connected through invites to blocked.
 */
package com.netflix.cl.model.game;

public enum FriendshipStatus {
    blocked,
    connected,
    inviteReceived,
    inviteSent,
    notConnected
}
