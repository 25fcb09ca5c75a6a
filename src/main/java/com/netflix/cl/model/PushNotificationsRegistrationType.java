/*
 * The two push registration actions for logging: register, revoke.
 */
package com.netflix.cl.model;

public enum PushNotificationsRegistrationType {
    register,
    revoke
}
