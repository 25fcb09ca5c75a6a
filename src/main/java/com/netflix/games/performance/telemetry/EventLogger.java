/*
 * Logs in-game events and sets string key-value properties.
 */
package com.netflix.games.performance.telemetry;

public interface EventLogger {
    void logEvent(InGameEvent inGameEvent);
    void setProperty(String key, String value);
}
