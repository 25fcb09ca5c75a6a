/*
 * Builds and checks the Room schema of the social database, version 1. Room drives these hooks:
 * createAllTables writes social_player_table and stamps room_master_table with the same identity
 * hash given to the constructor, and onValidateSchema compares the expected columns with what
 * SQLite reports. onOpen hands the connection to SocialDatabase for change tracking.
 */
package com.netflix.games.social.db

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * Creates, validates and opens the schema that SocialDao_Impl reads and writes: social_player_table,
 * one row per (profile_ucid, ucid).
 */
internal class SocialOpenDelegate(private val database: SocialDatabase) :
    RoomOpenDelegate(1, "bdf3da128a7b8c27733f2e73429c7122", "bdf3da128a7b8c27733f2e73429c7122") {

  override fun createAllTables(connection: SQLiteConnection) {
    // The composite key allows one row per ucid in each profile; the columns and nullability here
    // must match onValidateSchema or opening fails validation.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `social_player_table` (`profile_ucid` TEXT NOT NULL, `ucid` TEXT NOT NULL, `handle` TEXT, `avatar_url` TEXT, `relationship` INTEGER NOT NULL, `notification_state` INTEGER NOT NULL, `presence` TEXT NOT NULL, `presence_latest_timestamp` INTEGER, `presence_app_title` TEXT, `presence_app_id` INTEGER, `player_blocked_timestamp` INTEGER, `social_evidences` TEXT NOT NULL, PRIMARY KEY(`profile_ucid`, `ucid`))")
    connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
    // INSERT OR REPLACE keeps a single identity row even if creation runs again.
    connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bdf3da128a7b8c27733f2e73429c7122')")
  }

  override fun dropAllTables(connection: SQLiteConnection) {
    connection.execSQL("DROP TABLE IF EXISTS `social_player_table`")
  }

  override fun onCreate(connection: SQLiteConnection) {
  }

  override fun onOpen(connection: SQLiteConnection) {
    // Lets the invalidation tracker of SocialDatabase follow writes made to the tables on this
    // connection.
    database.initInvalidationTracker(connection)
  }

  override fun onPreMigrate(connection: SQLiteConnection) {
    // Room removes FTS sync triggers before migrating; the schema created here has no FTS tables.
    dropFtsSyncTriggers(connection)
  }

  override fun onPostMigrate(connection: SQLiteConnection) {
  }

  override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
    val columns: MutableMap<String, TableInfo.Column> = mutableMapOf()
    // Arguments are name, SQL type, not-null flag and primary-key position: profile_ucid is 1 and
    // ucid is 2, matching the PRIMARY KEY order, while 0 marks a non-key column.
    columns.put("profile_ucid", TableInfo.Column("profile_ucid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    columns.put("ucid", TableInfo.Column("ucid", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
    columns.put("handle", TableInfo.Column("handle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    columns.put("avatar_url", TableInfo.Column("avatar_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    columns.put("relationship", TableInfo.Column("relationship", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    columns.put("notification_state", TableInfo.Column("notification_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    columns.put("presence", TableInfo.Column("presence", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    columns.put("presence_latest_timestamp", TableInfo.Column("presence_latest_timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    columns.put("presence_app_title", TableInfo.Column("presence_app_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    columns.put("presence_app_id", TableInfo.Column("presence_app_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    columns.put("player_blocked_timestamp", TableInfo.Column("player_blocked_timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    columns.put("social_evidences", TableInfo.Column("social_evidences", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    // The empty sets expect no foreign keys and no indices, so an index added to the table would
    // make validation fail.
    val expected = TableInfo("social_player_table", columns, mutableSetOf(), mutableSetOf())
    val existing = TableInfo.read(connection, "social_player_table")
    if (!expected.equals(existing)) {
      // The message holds both table descriptions, so the expected and found columns can be
      // compared in the log.
      return ValidationResult(false, "social_player_table(com.netflix.games.social.db.SocialPlayerEntry).\n Expected:\n" + expected + "\n Found:\n" + existing)
    }
    return ValidationResult(true, null)
  }
}
