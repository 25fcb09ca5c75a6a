/*
 * Callback receiving an updated integer status with a message string.
 */
package com.netflix.games.player.access;

public interface AccessListener {
    void onAccessUpdated(int status, String message);
}
