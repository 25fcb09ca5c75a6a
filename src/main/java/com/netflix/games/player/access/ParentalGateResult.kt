/*
 * How the parental gate ended: the check passed or failed.
 */
package com.netflix.games.player.access

public enum class ParentalGateResult {
    Passed,
    Failed,
}
