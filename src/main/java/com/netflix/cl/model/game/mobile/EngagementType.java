/*
 * A single engagement kind.
 */
package com.netflix.cl.model.game.mobile;

public enum EngagementType {
    active
}
