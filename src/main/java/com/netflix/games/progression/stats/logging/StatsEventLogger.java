/*
 * Declares logging hooks around stats work: a batch of stats, the start and completion of one
 * Stat's handling with a score and isType flag, and fetch start, completion and errors.
 */
package com.netflix.games.progression.stats.logging;

import com.netflix.games.progression.stats.db.Stat;

import java.util.List;

public interface StatsEventLogger {
    void logStats(List<Stat> stats);

    void logStart(Stat stat, boolean isType);

    void logFetchStarted(String tag, String className);

    void logError(int score, Throwable error, String eventName);

    void logCompleted(Stat stat, int score, boolean isType, String targetCollectionId);

    void logFetchCompleted(String title, int trackId, String appSessionId, String logBlob);
}
