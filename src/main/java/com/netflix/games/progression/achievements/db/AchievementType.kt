package com.netflix.games.progression.achievements.db

/**
 * Kind of an [AchievementEntry] (its achievement_type column, stored through [diff.fromStatus]).
 * Written from its callers: the achievements request stores every fetched achievement as
 * GOAL_BASED.
 */
enum class AchievementType {
    GOAL_BASED,
}
