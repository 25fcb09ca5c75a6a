/*
 * Implements the achievement database for Room. It defines how achievement_table is created,
 * dropped and checked against the entity's schema when a connection opens, and it supplies the
 * invalidation tracker, table clearing, converters and migrations. createOpenDelegate returns a
 * delegate that Room calls through the open cycle: createAllTables on a new file; onPreMigrate,
 * the migration steps and onPostMigrate on an upgrade; onValidateSchema to compare the live table;
 * and onOpen on each open. The DAO is built lazily from this instance and shared by every read of
 * achievementDao.
 */
package com.netflix.games.progression.achievements.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

/**
 * Achievement database.
 */
@Suppress("ktlint:standard:class-naming")
internal class AchievementDatabase_Impl : AchievementDatabase() {
  /**
   * Built on first access and then reused, so every achievementDao read returns the same instance;
   * Kotlin's default lazy also synchronizes that first creation across threads.
   */
  private val metricLazy: Lazy<AchievementDao> = lazy {
    AchievementDaoImpl(this)
  }

  override fun createOpenDelegate(): RoomOpenDelegateMarker {
    // Version 4 matches the @Database version; the first hash is the current schema identity and
    // the second a legacy identity that Room also accepts when it checks room_master_table on
    // open.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(4,
        "9b1c52f0d3a4e7c86f21a0b5d7e3c419", "ac5c4511b1b0964168c19644c9f3fa41") {
      override fun createAllTables(connection: SQLiteConnection) {
        // The composite primary key (profile_guid, name) allows one row per achievement name per
        // profile, and IF NOT EXISTS keeps a rerun from failing. The DEFAULT 0 clauses must stay
        // matched by the defaults that onValidateSchema expects, or validation rejects the table.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `achievement_table` (`profile_guid` TEXT NOT NULL, `name` TEXT NOT NULL, `title` TEXT, `locked_description` TEXT, `unlocked_description` TEXT, `locked_icon_url` TEXT, `unlocked_icon_url` TEXT, `unlock_timestamp` INTEGER, `notification_timestamp` INTEGER, `remote_create_timestamp` INTEGER, `achievement_type` INTEGER NOT NULL, `stat_name` TEXT, `stat_threshold_value` INTEGER NOT NULL, `state` INTEGER NOT NULL, `unlock_retry_count` INTEGER NOT NULL, `notify_retry_count` INTEGER NOT NULL, `locked_sort_order` INTEGER NOT NULL DEFAULT 0, `numeric_id` INTEGER, `pending_since` INTEGER, `read_receipt_id` INTEGER, `notification_bits` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`profile_guid`, `name`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE overwrites row 42 instead of adding a second row; the stored hash must
        // equal the identity hash passed to the delegate, or the next open fails the identity
        // check.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9b1c52f0d3a4e7c86f21a0b5d7e3c419')")
      }

      override fun dropAllTables(connection: SQLiteConnection) {
        // Room calls this when it rebuilds the file instead of migrating it; achievement_table is
        // the only entity table to drop.
        connection.execSQL("DROP TABLE IF EXISTS `achievement_table`")
      }

      // Nothing extra runs after the tables are created.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Registers the tracked table on this connection so that writes to achievement_table reach
        // invalidation observers.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Runs before the migration steps, so triggers tied to full-text tables cannot fire while
        // a migration alters tables.
        dropFtsSyncTriggers(connection)
      }

      // Nothing runs after the migration steps.
      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Builds the expected TableInfo from the entity's columns and compares it with what SQLite
      // reports; a false result makes Room reject the database, and the message lists both sides.
      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsAchievementTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Primary-key positions 1 and 2 follow the PRIMARY KEY order in createAllTables; 0 marks
        // every column outside the key.
        _columnsAchievementTable.put("profile_guid", TableInfo.Column("profile_guid", "TEXT", true,
            1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAchievementTable.put("name", TableInfo.Column("name", "TEXT", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAchievementTable.put("title", TableInfo.Column("title", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAchievementTable.put("locked_description", TableInfo.Column("locked_description",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAchievementTable.put("unlocked_description", TableInfo.Column("unlocked_description",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAchievementTable.put("locked_icon_url", TableInfo.Column("locked_icon_url", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAchievementTable.put("unlocked_icon_url", TableInfo.Column("unlocked_icon_url",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAchievementTable.put("unlock_timestamp", TableInfo.Column("unlock_timestamp",
            "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAchievementTable.put("notification_timestamp",
            TableInfo.Column("notification_timestamp", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAchievementTable.put("remote_create_timestamp",
            TableInfo.Column("remote_create_timestamp", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAchievementTable.put("achievement_type", TableInfo.Column("achievement_type",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAchievementTable.put("stat_name", TableInfo.Column("stat_name", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAchievementTable.put("stat_threshold_value",
            TableInfo.Column("stat_threshold_value", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAchievementTable.put("state", TableInfo.Column("state", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAchievementTable.put("unlock_retry_count",
            TableInfo.Column("unlock_retry_count", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAchievementTable.put("notify_retry_count",
            TableInfo.Column("notify_retry_count", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // The default "0" is compared with the column's declared default, so it must stay in step
        // with DEFAULT 0 in the CREATE statement.
        _columnsAchievementTable.put("locked_sort_order",
            TableInfo.Column("locked_sort_order", "INTEGER", true, 0, "0",
            TableInfo.CREATED_FROM_ENTITY))
        // Adds three nullable INTEGER columns with no default that are not part of the key.
        for (column in listOf("numeric_id", "pending_since", "read_receipt_id")) {
          _columnsAchievementTable.put(column, TableInfo.Column(column, "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        }
        // Non-null with default "0", kept in step with the CREATE statement in the same way as
        // locked_sort_order.
        _columnsAchievementTable.put("notification_bits",
            TableInfo.Column("notification_bits", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        // The table has no foreign keys or indices, so both sets stay empty; an index present in
        // SQLite alone would fail the comparison.
        val _foreignKeysAchievementTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAchievementTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAchievementTable: TableInfo = TableInfo("achievement_table",
            _columnsAchievementTable, _foreignKeysAchievementTable, _indicesAchievementTable)
        // Reads the live columns, foreign keys and indices of achievement_table through this
        // connection.
        val _existingAchievementTable: TableInfo = read(connection, "achievement_table")
        // Equality covers each column's type, nullability, key position and default; for example,
        // a nullable state column in the file would fail here.
        if (!_infoAchievementTable.equals(_existingAchievementTable)) {
          return ValidationResult(false,
              """
              |achievement_table(com.netflix.games.progression.achievements.db.AchievementEntry).
              | Expected:
              |${_infoAchievementTable}
              | Found:
              |${_existingAchievementTable}
              """.trimMargin())
        }
        // The schema matches, so no message is needed.
        return ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // No shadow tables or views, so achievement_table is the only table watched.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "achievement_table")
  }

  public override fun clearAllTables() {
    // false tells Room that no foreign-key checks need deferring while it deletes every row of
    // achievement_table.
    super.performClear(false, "achievement_table")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Lists the converter classes that the DAO implementation needs, so Room can check that each
    // one was supplied when the database was built.
    _typeConvertersMap.put(AchievementDao::class, AchievementDaoImpl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    // Empty: no auto-migration needs a spec object.
    return _autoMigrationSpecsSet
  }

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    // The list holds one migration, and the spec map passed in is not used.
    _autoMigrations.add(MultiplyStateMigration())
    return _autoMigrations
  }

  override val achievementDao: AchievementDao
    get() {
      // The first call creates the DAO through metricLazy; later calls reuse it.
      return metricLazy.value
    }
}
