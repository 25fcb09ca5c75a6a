/*
 * Room's concrete StatsDatabase: it creates, drops and checks stats_table, registers that table
 * with the invalidation tracker and hands out a single StatDao. Room calls createOpenDelegate to
 * get an OpenDelegate, whose hooks run as the database file is created, opened or migrated.
 * onValidateSchema compares the table found on disk with the columns Stat declares, so the SQL
 * here and the entity must change together. No migrations or auto migrations are supplied, so only
 * schema version 1 is known.
 */
package com.netflix.games.progression.stats.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "DEPRECATION", "DESTRUCTURING_VARIABLE_SHADOW", "DUPLICATED_CODE", "EXPOSED_TYPE_PARAMETER_BOUND_DEPRECATION_ERROR", "EXPOSED_TYPE_PARAMETER_BOUND_DEPRECATION_WARNING", "EXPOSED_TYPE_PARAMETER_DEPRECATION_ERROR", "EXPOSED_TYPE_PARAMETER_DEPRECATION_WARNING", "EXTENSION_SHADOWED_BY_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER", "NOTHING_TO_INLINE", "NO_ACTUAL_FOR_EXPECT", "RUNTIME_ANNOTATION_NOT_SUPPORTED", "UNUSED_ANONYMOUS_PARAMETER", "UNUSED_DESTRUCTURED_PARAMETER_ENTRY", "UNUSED_VARIABLE", "WRONG_ANNOTATION_TARGET", "WRONG_MODIFIER_CONTAINING_DECLARATION", "WRONG_MODIFIER_TARGET", "WRONG_MULTIPLE_MODIFIERS_FORMAT"])
class StatsDatabase_Impl : StatsDatabase() {
  /**
   * Created on first statsTableDao call and reused afterwards.
   */
  private val statsDaoLazy: Lazy<StatsTableDao> = lazy { StatDao(this) }

  /**
   * Room asks for this delegate when it opens the file and drives table creation, validation and
   * the open hooks through it.
   */
  override fun createOpenDelegate(): RoomOpenDelegateMarker = OpenDelegate()

  /**
   * Only stats_table is observed; the empty maps mean there are no shadow tables and no views
   * whose changes would map onto it.
   */
  override fun createInvalidationTracker(): InvalidationTracker {
    val shadowTablesMap = mutableMapOf<String, String>()
    val viewTables = mutableMapOf<String, MutableSet<String>>()
    return InvalidationTracker(this, shadowTablesMap, viewTables, "stats_table")
  }

  /**
   * Deletes every row of stats_table but keeps the table; the table declares no foreign keys, so
   * the first argument is false.
   */
  public override fun clearAllTables() {
    super.performClear(false, "stats_table")
  }

  /**
   * Lets Room check that the converters StatDao reports as needed were supplied for the
   * StatsTableDao interface.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> = buildMap {
    put(StatsTableDao::class, StatDao.getRequiredConverters())
  }

  /**
   * Empty, so no auto-migration spec has to be supplied when the database is built.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = mutableListOf()

  /**
   * Every call returns the same StatDao instance, built on the first call.
   */
  override fun statsTableDao(): StatsTableDao = statsDaoLazy.value

  @Suppress(names = ["FUNCTION_NAME_INCORRECT_CASE"])
  private inner class OpenDelegate : RoomOpenDelegate(1, "4bf17d3603585a1a7129a49bcbb56a1e", "eb69215c57448242882e790016af2829") {
    public override fun createAllTables(connection: SQLiteConnection) {
      // Columns match the fields of Stat one for one and are all NOT NULL; the Kotlin defaults for
      // retries and first_sync_timestamp are not SQL defaults, so every insert must supply all
      // seven columns.
      connection.execSQL("CREATE TABLE IF NOT EXISTS `stats_table` (`unique_key` TEXT NOT NULL, `profile_guid` TEXT NOT NULL, `name` TEXT NOT NULL, `value` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `retries` INTEGER NOT NULL, `first_sync_timestamp` INTEGER NOT NULL, PRIMARY KEY(`unique_key`))")
      connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
      // The hash written here is the same string passed as the first identity hash to this
      // delegate, so a freshly created file matches on its next open.
      connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4bf17d3603585a1a7129a49bcbb56a1e')")
    }

    /**
     * Drops only stats_table; room_master_table is left in place.
     */
    public override fun dropAllTables(connection: SQLiteConnection) {
      connection.execSQL("DROP TABLE IF EXISTS `stats_table`")
    }

    public override fun onCreate(connection: SQLiteConnection) {
    }

    public override fun onOpen(connection: SQLiteConnection) {
      // Runs on every open so that observers of stats_table are notified of later writes.
      internalInitInvalidationTracker(connection)
    }

    public override fun onPreMigrate(connection: SQLiteConnection) {
      // Clears any FTS sync triggers before a migration runs; this schema declares no FTS table.
      dropFtsSyncTriggers(connection)
    }

    public override fun onPostMigrate(connection: SQLiteConnection) {
    }

    /**
     * Builds the expected shape of stats_table and compares it with what TableInfo.read finds on
     * the connection; a mismatch makes Room refuse to open the database.
     */
    public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
      val columnsStatsTable = mutableMapOf<String, TableInfo.Column>()
      // Primary key position 1 marks unique_key as the single key column; every other column uses
      // 0 because it is not part of the key.
      columnsStatsTable.put("unique_key", TableInfo.Column("unique_key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
      columnsStatsTable.put("profile_guid", TableInfo.Column("profile_guid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
      columnsStatsTable.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
      columnsStatsTable.put("value", TableInfo.Column("value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
      columnsStatsTable.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
      columnsStatsTable.put("retries", TableInfo.Column("retries", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
      columnsStatsTable.put("first_sync_timestamp", TableInfo.Column("first_sync_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
      val foreignKeysStatsTable = mutableSetOf<TableInfo.ForeignKey>()
      val indicesStatsTable = mutableSetOf<TableInfo.Index>()
      val infoStatsTable = TableInfo("stats_table", columnsStatsTable, foreignKeysStatsTable, indicesStatsTable)
      val existingStatsTable = TableInfo.read(connection, "stats_table")
      // For example, if value were stored as TEXT or profile_guid allowed NULL, the two TableInfo
      // objects differ and the message lists the expected and found table side by side.
      if (!infoStatsTable.equals(existingStatsTable)) {
        return ValidationResult(false, """
            |stats_table(com.netflix.games.progression.stats.db.Stat).
            | Expected:
            |""".trimMargin() + infoStatsTable + """
            |
            | Found:
            |""".trimMargin() + existingStatsTable)
      }
      return ValidationResult(true, null)
    }
  }
}
