/*
 * Reads and writes Stat rows of the SQLite table stats_table through Room. Each method runs its
 * SQL through performBlocking on the RoomDatabase given at construction, which blocks the caller
 * until it finishes. Writes use a writable connection inside a transaction, and queries use a
 * read-only connection with no transaction. Inserts and deletes take their SQL and binding from
 * the two adapter fields. Queries and the retry update prepare their own statements, bind by
 * 1-based position and close the statement in a finally block, and query rows are mapped back to
 * Stat objects column by column.
 */
package com.netflix.games.progression.stats.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
internal class StatDao(
    private val `__db`: RoomDatabase,
) : StatsTableDao {
    private val `__insertAdapterOfStat`: EntityInsertAdapter<Stat> = StatInsertAdapter()

    /**
     * Deletes match on unique_key alone, so any Stat carrying a stored key removes that row
     * whatever its other fields hold.
     */
    private val `__deleteAdapterOfStat`: EntityDeleteOrUpdateAdapter<Stat> = StatDeleteAdapter()

    /**
     * Because the adapter's SQL is INSERT OR REPLACE, a row that clashes on a unique constraint is
     * replaced instead of raising an error.
     */
    public override fun insert(stat: Stat): Unit = performBlocking(`__db`, false, true) { _connection ->
        `__insertAdapterOfStat`.insert(_connection, stat)
    }

    /**
     * Returns the adapter's count of removed rows, which is 0 without an error when no row has the
     * Stat's unique_key.
     */
    public override fun delete(stat: Stat): Int = performBlocking(`__db`, false, true) { _connection ->
        var _result: Int = 0
        _result += `__deleteAdapterOfStat`.handle(_connection, stat)
        _result
    }

    /**
     * Runs the DELETE once per element inside one transaction; the summed row count is dropped,
     * and an empty list deletes nothing.
     */
    public override fun deleteAll(stats: List<Stat>): Unit = performBlocking(`__db`, false, true) { _connection ->
        `__deleteAdapterOfStat`.handleMultiple(_connection, stats)
    }

    /**
     * ORDER BY defaults to ascending, so the oldest timestamp comes first; an unknown guid yields
     * an empty list.
     */
    public override fun findByProfile(profileGuid: String): List<Stat> {
        val _sql: String = "SELECT * FROM stats_table WHERE profile_guid = ? ORDER BY timestamp"
        return performBlocking(`__db`, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, profileGuid)
                // Column positions are found by name once before the loop, so the mapping holds
                // for whatever column order SELECT * returns; a missing column throws before any
                // row is read.
                val _columnIndexOfUniqueKey: Int = getColumnIndexOrThrow(_stmt, "unique_key")
                val _columnIndexOfProfileGuid: Int = getColumnIndexOrThrow(_stmt, "profile_guid")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfValue: Int = getColumnIndexOrThrow(_stmt, "value")
                val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
                val _columnIndexOfRetries: Int = getColumnIndexOrThrow(_stmt, "retries")
                val _columnIndexOfFirstSyncTimestamp: Int = getColumnIndexOrThrow(_stmt, "first_sync_timestamp")
                val _result: MutableList<Stat> = mutableListOf<Stat>()
                // step() moves to the next row and returns false when none are left.
                while (_stmt.step()) {
                    val _item: Stat
                    val _tmpUniqueKey: String
                    _tmpUniqueKey = _stmt.getText(_columnIndexOfUniqueKey)
                    val _tmpProfileGuid: String
                    _tmpProfileGuid = _stmt.getText(_columnIndexOfProfileGuid)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpValue: Long
                    _tmpValue = _stmt.getLong(_columnIndexOfValue)
                    val _tmpTimestamp: Long
                    _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
                    val _tmpRetries: Int
                    // toInt keeps only the low 32 bits, so a stored retries value above
                    // Int.MAX_VALUE would come back wrapped.
                    _tmpRetries = _stmt.getLong(_columnIndexOfRetries).toInt()
                    val _tmpFirstSyncTimestamp: Long
                    _tmpFirstSyncTimestamp = _stmt.getLong(_columnIndexOfFirstSyncTimestamp)
                    // Arguments are positional and must follow Stat's constructor order; swapping
                    // two String or two Long values would still compile.
                    _item = Stat(_tmpUniqueKey,_tmpProfileGuid,_tmpName,_tmpValue,_tmpTimestamp,_tmpRetries,_tmpFirstSyncTimestamp)
                    _result.add(_item)
                }
                _result
            } finally {
                // Runs even when binding, a column lookup or a read throws, so the prepared
                // statement is released in every case.
                _stmt.close()
            }
        }
    }

    /**
     * Works like findByProfile but is capped by LIMIT: with 40 rows and a limit of 25, the 25
     * oldest come back. A limit of 0 gives an empty list, and in SQLite a negative limit means no
     * cap.
     */
    public override fun findByProfileLimited(profileGuid: String, limit: Int): List<Stat> {
        val _sql: String = "SELECT * FROM stats_table WHERE profile_guid = ? ORDER BY timestamp ASC LIMIT ?"
        return performBlocking(`__db`, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, profileGuid)
                _argIndex = 2
                // Binds the cap to the second placeholder, widened to Long because integer binding
                // takes 64 bits.
                _stmt.bindLong(_argIndex, limit.toLong())
                val _columnIndexOfUniqueKey: Int = getColumnIndexOrThrow(_stmt, "unique_key")
                val _columnIndexOfProfileGuid: Int = getColumnIndexOrThrow(_stmt, "profile_guid")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfValue: Int = getColumnIndexOrThrow(_stmt, "value")
                val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
                val _columnIndexOfRetries: Int = getColumnIndexOrThrow(_stmt, "retries")
                val _columnIndexOfFirstSyncTimestamp: Int = getColumnIndexOrThrow(_stmt, "first_sync_timestamp")
                val _result: MutableList<Stat> = mutableListOf<Stat>()
                while (_stmt.step()) {
                    val _item: Stat
                    val _tmpUniqueKey: String
                    _tmpUniqueKey = _stmt.getText(_columnIndexOfUniqueKey)
                    val _tmpProfileGuid: String
                    _tmpProfileGuid = _stmt.getText(_columnIndexOfProfileGuid)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpValue: Long
                    _tmpValue = _stmt.getLong(_columnIndexOfValue)
                    val _tmpTimestamp: Long
                    _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
                    val _tmpRetries: Int
                    _tmpRetries = _stmt.getLong(_columnIndexOfRetries).toInt()
                    val _tmpFirstSyncTimestamp: Long
                    _tmpFirstSyncTimestamp = _stmt.getLong(_columnIndexOfFirstSyncTimestamp)
                    _item = Stat(_tmpUniqueKey,_tmpProfileGuid,_tmpName,_tmpValue,_tmpTimestamp,_tmpRetries,_tmpFirstSyncTimestamp)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Each guid with at least one row appears once; with no ORDER BY, the order is left to SQLite.
     */
    override fun findProfileGuids(): List<String> {
        val _sql: String = "SELECT DISTINCT profile_guid FROM stats_table"
        return performBlocking(`__db`, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _result: MutableList<String> = mutableListOf<String>()
                while (_stmt.step()) {
                    val _item: String
                    // Index 0 is the single selected column, so no name lookup is needed.
                    _item = _stmt.getText(0)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Loads every row of every profile into memory at once, oldest first, with the same mapping as
     * findByProfile.
     */
    public override fun findAll(): List<Stat> {
        val _sql: String = "SELECT * FROM stats_table ORDER BY timestamp"
        return performBlocking(`__db`, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfUniqueKey: Int = getColumnIndexOrThrow(_stmt, "unique_key")
                val _columnIndexOfProfileGuid: Int = getColumnIndexOrThrow(_stmt, "profile_guid")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfValue: Int = getColumnIndexOrThrow(_stmt, "value")
                val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
                val _columnIndexOfRetries: Int = getColumnIndexOrThrow(_stmt, "retries")
                val _columnIndexOfFirstSyncTimestamp: Int = getColumnIndexOrThrow(_stmt, "first_sync_timestamp")
                val _result: MutableList<Stat> = mutableListOf<Stat>()
                while (_stmt.step()) {
                    val _item: Stat
                    val _tmpUniqueKey: String
                    _tmpUniqueKey = _stmt.getText(_columnIndexOfUniqueKey)
                    val _tmpProfileGuid: String
                    _tmpProfileGuid = _stmt.getText(_columnIndexOfProfileGuid)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpValue: Long
                    _tmpValue = _stmt.getLong(_columnIndexOfValue)
                    val _tmpTimestamp: Long
                    _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
                    val _tmpRetries: Int
                    _tmpRetries = _stmt.getLong(_columnIndexOfRetries).toInt()
                    val _tmpFirstSyncTimestamp: Long
                    _tmpFirstSyncTimestamp = _stmt.getLong(_columnIndexOfFirstSyncTimestamp)
                    _item = Stat(_tmpUniqueKey,_tmpProfileGuid,_tmpName,_tmpValue,_tmpTimestamp,_tmpRetries,_tmpFirstSyncTimestamp)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Changes only retries and first_sync_timestamp of the row with this unique key; a key with no
     * row changes nothing and raises no error.
     */
    public override fun updateRetries(
        uniqueKey: String,
        retries: Int,
        firstSyncTimestamp: Long,
    ) {
        val _sql: String = "UPDATE stats_table SET retries = ?, first_sync_timestamp = ? WHERE unique_key = ?"
        performBlocking(`__db`, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // Bind positions follow the placeholders: retries is 1, first_sync_timestamp is 2,
                // and unique_key in the WHERE clause is 3.
                _stmt.bindLong(_argIndex, retries.toLong())
                _argIndex = 2
                _stmt.bindLong(_argIndex, firstSyncTimestamp)
                _argIndex = 3
                _stmt.bindText(_argIndex, uniqueKey)
                // An UPDATE returns no rows, so one step runs it to completion; the changed-row
                // count is not read.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public companion object {
        /**
         * No type converter classes are needed, since every column is bound and read as text or a
         * long.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
