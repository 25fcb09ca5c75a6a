package com.netflix.nfgsdk.internal.leaderboard.logging;

import com.netflix.cl.model.game.LeaderboardService;
import com.netflix.games.service.leaderboards.StatusCode;

/**
 * Logging contract for the leaderboard feature. Errors and events are keyed by a trace id, while
 * sessions are keyed by a leaderboard id and a session id.
 */
public interface LeaderboardLogger {

    /**
     * Log an error event in leaderboard feature
     *
     * @param errorType Type of error
     * @param throwable Exception related to the error
     */
    void logError(String traceId, StatusCode errorType, Throwable throwable);

    /**
     * Log an event in leaderboard logic
     *
     * @param destination Destination view
     */
    void logCompleted(String traceId, String panelId, LeaderboardService destination, String impressionToken, String startToken);

    /**
     * Log a leaderboard session.
     *
     * @param destination Destination view
     */
    void logStarted(String leaderboardId, LeaderboardService destination, String sessionId);
}
