/*
 * Room database at schema version 1 holding only stats_table, reached through statsTableDao.
 */
package com.netflix.games.progression.stats.db

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
  entities = [Stat::class],
  version = 1,
  exportSchema = false
)
abstract class StatsDatabase : RoomDatabase() {
  abstract fun statsTableDao(): StatsTableDao
}
