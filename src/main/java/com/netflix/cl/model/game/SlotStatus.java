/*
 * Whether a save slot is local, remote or in conflict.
 */
package com.netflix.cl.model.game;

public enum SlotStatus {
    conflict,
    local,
    remote
}
