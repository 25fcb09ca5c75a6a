/*
 * Where a notification came from; sdk is the only value.
 */
package com.netflix.cl.model.game;

public enum NotificationSource {
    sdk
}
