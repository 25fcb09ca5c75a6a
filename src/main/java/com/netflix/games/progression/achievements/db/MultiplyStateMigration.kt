package com.netflix.games.progression.achievements.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Schema version 2 → 3: multiplies the stored state codes by 10, mapping the legacy
 * value 6 to 100.
 */
class MultiplyStateMigration internal constructor() : Migration(2, 3) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Legacy 6 becomes 100 rather than 60 and 0 stays 0, while codes such as 3 become 30 to
        // match current codes.
        db.execSQL(
            """
                    UPDATE achievement_table
                    SET state = CASE state
                        WHEN 6 THEN 100
                        ELSE state * 10
                    END
                    """,
        )
    }
}
