/*
 * Read-only timing values (start, end, duration, timestamp) tagged with a game id.
 */
package com.netflix.games.internal;

public interface GameMetrics {
    long getEndTime();
    long getStartTime();
    long getDuration();
    String getGameId();
    long getTimestamp();
}
