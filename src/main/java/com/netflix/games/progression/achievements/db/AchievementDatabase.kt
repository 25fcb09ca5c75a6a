/*
 * Declares the Room database over the single AchievementEntry table at schema version 4 and
 * exposes its DAO through achievementDao.
 */
package com.netflix.games.progression.achievements.db

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * Achievement database.
 */
@Database(entities = [AchievementEntry::class], version = 4, autoMigrations = [AutoMigration(from = 2, to = 3)])
internal abstract class AchievementDatabase : RoomDatabase() {

    abstract val achievementDao: AchievementDao
}
