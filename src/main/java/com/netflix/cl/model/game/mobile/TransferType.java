/*
 * Two transfer kinds.
 */
package com.netflix.cl.model.game.mobile;

public enum TransferType {
    guest,
    member
}
