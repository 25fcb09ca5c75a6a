/*
 * Five leaderboard fetch operations: top, around user, user, more, info.
 */
package com.netflix.cl.model.game;

public enum LeaderboardService {
    fetchAroundUser,
    fetchInfo,
    fetchMore,
    fetchTop,
    fetchUser
}
