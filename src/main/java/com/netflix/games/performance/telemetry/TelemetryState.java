package com.netflix.games.performance.telemetry;

/** Whether or not telemetry is enabled */
public interface TelemetryState {
    boolean isEnabled();
}
