/*
 * Implements the slot database for Room. It creates slot_table at schema version 2, checks an
 * existing file's table against the expected columns, and wires up invalidation tracking, clearing
 * and migrations. Room sets the order of calls: createOpenDelegate supplies the callbacks Room
 * runs when it opens the file, onPreMigrate runs before migrations and onValidateSchema runs after
 * them. createAutoMigrations hands Room the step from version 1. The slot DAO is built once per
 * database instance and shared by every slotDao() caller.
 */
package com.netflix.nfgsdk.internal.cloudsave.db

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

@Suppress("UNCHECKED_CAST", "DEPRECATION")
internal class CloudSaveDatabase_Impl : CloudSaveDatabase() {

  /**
   * Built on the first slotDao() call and then reused, so all callers of one database share a
   * single SlotDaoImpl.
   */
  private val slotDaoLazy: Lazy<SlotDao> = lazy { SlotDaoImpl(this) }

  public override fun createOpenDelegate(): RoomOpenDelegateMarker {
    // Version 2 must match the end version of the last migration. The identity hash is the value
    // written into room_master_table below, and Room compares it on open to detect a schema
    // change.
    val _openDelegate: RoomOpenDelegateMarker = object : RoomOpenDelegate(2,
        "603113b7625e5dcd2fc2f983f5485f0d", "7582e7d4ce1989a6f5eb4e2a56a577aa") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // The key spans profile_guid, slot_id and state, so one slot of one profile can hold
        // several rows, one per state, such as a remote copy beside a local one.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `slot_table` (`profile_guid` TEXT NOT NULL, `slot_id` TEXT NOT NULL, `content` TEXT, `state` INTEGER NOT NULL, `last_snapshot_id` TEXT, `request_uuid` TEXT, `remote_timestamp` TEXT, PRIMARY KEY(`profile_guid`, `slot_id`, `state`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '603113b7625e5dcd2fc2f983f5485f0d')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `slot_table`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Removes full-text-search sync triggers before any migration alters tables.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Compares each column's name, type, not-null flag and primary-key position with what the
      // file holds. Any difference, including an extra or missing column, fails with both
      // descriptions in the message. No foreign keys or indices are expected.
      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsSlotTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The fourth argument is the column's place in the primary key, which is 1 to 3 here; 0
        // marks a column outside the key.
        _columnsSlotTable.put("profile_guid", TableInfo.Column("profile_guid", "TEXT", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSlotTable.put("slot_id", TableInfo.Column("slot_id", "TEXT", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSlotTable.put("content", TableInfo.Column("content", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSlotTable.put("state", TableInfo.Column("state", "INTEGER", true, 3, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSlotTable.put("last_snapshot_id", TableInfo.Column("last_snapshot_id", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSlotTable.put("request_uuid", TableInfo.Column("request_uuid", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSlotTable.put("remote_timestamp", TableInfo.Column("remote_timestamp", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSlotTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSlotTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSlotTable: TableInfo = TableInfo("slot_table", _columnsSlotTable,
            _foreignKeysSlotTable, _indicesSlotTable)
        val _existingSlotTable: TableInfo = read(connection, "slot_table")
        if (!_infoSlotTable.equals(_existingSlotTable)) {
          return ValidationResult(false, """
              |slot_table(com.netflix.nfgsdk.internal.cloudsave.db.Slot).
              | Expected:
              |""".trimMargin() + _infoSlotTable + """
              |
              | Found:
              |""".trimMargin() + _existingSlotTable)
        }
        return ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Only slot_table is observed, with no shadow or view tables, so observers hear only of
    // changes to that one table.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "slot_table")
  }

  public override fun clearAllTables() {
    // false says no foreign keys need handling while clearing, which matches the empty foreign-key
    // set that validation expects.
    super.performClear(false, "slot_table")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // The converters the slot DAO needs are whatever SlotDaoImpl reports for it.
    _typeConvertersMap.put(SlotDao::class, SlotDaoImpl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    // No auto-migration needs a spec, so the map passed to createAutoMigrations is empty and goes
    // unused there.
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    // Room applies this 1-to-2 step, so a version 1 file gains remote_timestamp instead of failing
    // validation for the missing column.
    _autoMigrations.add(AddRemoteTimestampMigration())
    return _autoMigrations
  }

  public override fun slotDao(): SlotDao = slotDaoLazy.value
}
