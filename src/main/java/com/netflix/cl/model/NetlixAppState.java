/*
 * App states for the logging model: foreground or background.
 */
package com.netflix.cl.model;

public enum NetlixAppState {
    foreground,
    background
}
