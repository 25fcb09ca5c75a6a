package com.netflix.games.progression.achievements.db

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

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

    /** Schema version 3 → 4: the unlock queue's and read receipts' columns, empty on the stored rows. */
    @JvmStatic
    val migration3To4: Migration = object : Migration(3, 4) {
        override fun migrate(connection: SQLiteConnection) {
            for (column in listOf("`numeric_id` INTEGER", "`pending_since` INTEGER", "`read_receipt_id` INTEGER", "`notification_bits` INTEGER NOT NULL DEFAULT 0")) {
                connection.execSQL("ALTER TABLE `achievement_table` ADD COLUMN $column")
            }
        }
    }
}
