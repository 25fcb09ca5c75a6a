/*
 * Which of four player lists, such as friends or blocked, is meant.
 */
package com.netflix.cl.model.game;

public enum GamePlayerList {
    blockedPlayerList,
    friendsList,
    incomingFriendRequestsList,
    suggestedFriendsList
}
