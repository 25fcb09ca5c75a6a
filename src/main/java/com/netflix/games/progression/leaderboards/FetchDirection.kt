package com.netflix.games.progression.leaderboards

/**
 * Which way from a cursor more entries are fetched.
 */
public enum class FetchDirection {
    BEFORE,
    AFTER,
}
