/*
 * The two outcomes of a parental gate.
 */
package com.netflix.cl.model.game.mobile;

public enum ParentalGateResult {
    failed,
    success
}
