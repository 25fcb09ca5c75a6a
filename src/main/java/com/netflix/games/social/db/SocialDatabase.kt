/*
 * The Room database, at schema version 1 with no exported schema, stores SocialPlayerEntry rows.
 * SocialTypeConverters handle their non-primitive columns.
 */
package com.netflix.games.social.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.sqlite.SQLiteConnection

/**
 * The social players database: one table, social_player_table, reached through [socialPlayerDao].
 */
@Database(entities = [SocialPlayerEntry::class], version = 1, exportSchema = false)
@TypeConverters(SocialTypeConverters::class)
internal abstract class SocialDatabase : RoomDatabase() {
  abstract fun socialPlayerDao(): SocialDao

  /**
   * Lets code in this module run Room's internal invalidation-tracker setup for a given
   * connection.
   */
  internal fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)
}
