/*
 * Whether a player lookup found the player, did not, or was unavailable.
 */
package com.netflix.cl.model.game;

public enum PlayerStatus {
    notFound,
    ok,
    unavailable
}
