package com.netflix.games.progression.achievements.db

import androidx.room.migration.Migration

/**
 * Holds the Room migration from schema version 2 to 3.
 */
object AchievementMigrations {
    /**
     * Schema version 2 → 3: multiplies existing achievement state values by 10,
     * except for the legacy value 6, which maps to `UNLOCKED_NOTIFIED` (100).
     */
    @JvmStatic
    val migration2To3: Migration = MultiplyStateMigration()
}
