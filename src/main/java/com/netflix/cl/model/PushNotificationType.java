/*
 * Push notification kinds for the logging model: alert, badge, sound.
 */
package com.netflix.cl.model;

public enum PushNotificationType {
    alert,
    badge,
    sound
}
