/*
 * Implements RequestDatabase for Room by creating, dropping and validating the single
 * request_table, tracking invalidations on it, and building a RequestDao_Impl lazily. Room runs
 * createAllTables on a fresh database, onValidateSchema to compare the live table against the
 * expected columns, and onOpen to start invalidation tracking. No foreign keys, indices, views or
 * auto-migrations are declared.
 */
package com.netflix.nfgsdk.internal.cloudsave.queue.db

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

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "ReplaceJavaStaticMethodWithKotlinAnalog"])
public class RequestDatabase_Impl : RequestDatabase() {
  /**
   * Built on the first requestDao() call and reused afterwards; lazy's default mode is
   * synchronized, so concurrent callers share one instance.
   */
  private val _requestDao: Lazy<RequestDao> = lazy {
    RequestDao_Impl(this)
  }

  public override fun createOpenDelegate(): RoomOpenDelegateMarker {
    // Room compares the version and the two hash strings with the stored schema identity; the
    // first hash is the same value written into room_master_table at creation.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1,
        "b2f345a1a8e94ee0561c858174baf01c", "0c78d94a4c0d8f56775764b0019787e2") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // The composite primary key (profile_guid, slot_id, request_uuid) allows one row per
        // request per slot per profile; sequential_id is a plain column, not an autoincrement key,
        // and content is the only nullable column.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `request_table` (`sequential_id` INTEGER NOT NULL, `profile_guid` TEXT NOT NULL, `slot_id` TEXT NOT NULL, `content` TEXT, `local_system_time_ms` INTEGER NOT NULL, `request_uuid` TEXT NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`profile_guid`, `slot_id`, `request_uuid`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single identity row, so re-running creation overwrites it
        // instead of adding a duplicate.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b2f345a1a8e94ee0561c858174baf01c')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `request_table`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Initializes the invalidation tracker on the opened connection so that changes to
        // request_table can be reported.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsRequestTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // In each expected column, the boolean means NOT NULL and the fourth argument is the
        // primary-key position: 1, 2 and 3 give profile_guid, slot_id and request_uuid in key
        // order, and 0 marks a non-key column.
        _columnsRequestTable.put("sequential_id", TableInfo.Column("sequential_id", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRequestTable.put("profile_guid", TableInfo.Column("profile_guid", "TEXT", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRequestTable.put("slot_id", TableInfo.Column("slot_id", "TEXT", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRequestTable.put("content", TableInfo.Column("content", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRequestTable.put("local_system_time_ms", TableInfo.Column("local_system_time_ms",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRequestTable.put("request_uuid", TableInfo.Column("request_uuid", "TEXT", true, 3,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRequestTable.put("type", TableInfo.Column("type", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRequestTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRequestTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoRequestTable: TableInfo = TableInfo("request_table", _columnsRequestTable,
            _foreignKeysRequestTable, _indicesRequestTable)
        // Reads the actual table from the connection; any difference in columns, types,
        // nullability or key order gives an invalid result whose message lists the expected and
        // found schemas.
        val _existingRequestTable: TableInfo = read(connection, "request_table")
        if (!_infoRequestTable.equals(_existingRequestTable)) {
          return ValidationResult(false, """
              |request_table(com.netflix.nfgsdk.internal.cloudsave.queue.db.RequestEntry).
              | Expected:
              |""".trimMargin() + _infoRequestTable + """
              |
              | Found:
              |""".trimMargin() + _existingRequestTable)
        }
        return ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Only request_table is tracked; there are no shadow tables or views mapping onto it.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "request_table")
  }

  public override fun clearAllTables() {
    super.performClear(false, "request_table")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Declares whatever converters RequestDao_Impl reports it needs, keyed by the DAO interface.
    _typeConvertersMap.put(RequestDao::class, RequestDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun requestDao(): RequestDao = _requestDao.value
}
