/*
 * Adds the locked_sort_order column to achievement_table when Room upgrades the schema from
 * version 1 to 2. NOT NULL DEFAULT 0 gives each existing row a 0.
 */
package com.netflix.games.progression.achievements.db

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * Migration 1 → 2: adds the `locked_sort_order` INTEGER column (NOT NULL, default 0).
 */
class AddLockedSortOrderMigration : Migration(1, 2) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL(
            "ALTER TABLE `achievement_table` ADD COLUMN `locked_sort_order` INTEGER NOT NULL DEFAULT 0"
        )
    }
}
