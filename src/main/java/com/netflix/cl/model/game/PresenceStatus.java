/*
 * Whether a player shows as online or as not available.
 */
package com.netflix.cl.model.game;

public enum PresenceStatus {
    notAvailable,
    online
}
