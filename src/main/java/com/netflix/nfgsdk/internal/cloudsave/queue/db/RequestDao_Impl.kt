/*
 * Implements the request queue's DAO with SQLite statements prepared by hand and run through
 * Room's performSuspending. Writes pass read-only false and in-transaction true; reads pass the
 * reverse. Every statement is closed in a finally block, so a failed bind or step does not leave
 * it open. Queries return rows oldest first by local_system_time_ms, and read maps the current row
 * to a RequestEntry.
 */
package com.netflix.nfgsdk.internal.cloudsave.queue.db

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

/** Room implementation of [RequestDao] over request_table. */
class RequestDao_Impl(private val __db: RoomDatabase) : RequestDao {
    /**
     * insertRequest hands the column binding of the whole entry to this adapter.
     */
    private val __insertAdapter = RequestEntryInsertAdapter()

    override suspend fun insertRequest(entry: RequestEntry): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapter.insert(_connection, entry)
    }

    override suspend fun deleteRequest(profileGuid: String, slotId: String, requestUuid: String) {
        // Removes only the request matching all three columns; the slot's other waiting requests
        // stay.
        val _sql = "DELETE FROM request_table WHERE profile_guid = ? AND slot_id = ? AND request_uuid = ?"
        performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, profileGuid)
                _stmt.bindText(2, slotId)
                _stmt.bindText(3, requestUuid)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    override suspend fun update(key: String?, type: String?, state: String?) {
        // This is a compare-and-set on type: the row changes only while its type still equals
        // type, so an update based on an old type does nothing. Placeholder order is new value
        // (state), then request_uuid (key), then old type.
        val _sql = "UPDATE request_table SET type = ? WHERE request_uuid = ? AND type = ?"
        performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // A null binds SQL NULL, and "= NULL" is never true, so a null key or type updates
                // no row.
                listOf(state, key, type).forEachIndexed { i, v -> if (v == null) _stmt.bindNull(i + 1) else _stmt.bindText(i + 1, v) }
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    override suspend fun findEntry(profileGuid: String?, slotId: String?): RequestEntry? {
        // rowid breaks ties, so of two requests stored in the same millisecond, the first inserted
        // comes back first.
        val _sql = "SELECT * FROM request_table WHERE profile_guid = ? AND slot_id = ? ORDER BY local_system_time_ms, rowid LIMIT 1"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // A null guid or slot id returns null without stepping, which reads the same as a
                // slot with no waiting request.
                _stmt.bindText(1, profileGuid ?: return@performSuspending null)
                _stmt.bindText(2, slotId ?: return@performSuspending null)
                if (_stmt.step()) read(_stmt) else null
            } finally {
                _stmt.close()
            }
        }
    }

    override suspend fun count(): Int {
        val _sql = "SELECT COUNT(*) FROM request_table"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // COUNT(*) always yields one row; the 0 covers only a step that returns false.
                if (_stmt.step()) _stmt.getLong(0).toInt() else 0
            } finally {
                _stmt.close()
            }
        }
    }

    override suspend fun getAll(): List<RequestEntry> {
        val _sql = "SELECT * FROM request_table ORDER BY local_system_time_ms, rowid"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _result = mutableListOf<RequestEntry>()
                while (_stmt.step()) _result.add(read(_stmt))
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    private fun read(_stmt: SQLiteStatement): RequestEntry {
        // content is the only column checked for null; getColumnIndexOrThrow fails on any column
        // the result lacks.
        val content = getColumnIndexOrThrow(_stmt, "content")
        // Arguments must follow RequestEntry's constructor order; type is stored as a Long and
        // narrowed to Int.
        return RequestEntry(
            _stmt.getLong(getColumnIndexOrThrow(_stmt, "sequential_id")),
            _stmt.getText(getColumnIndexOrThrow(_stmt, "profile_guid")),
            _stmt.getText(getColumnIndexOrThrow(_stmt, "slot_id")),
            if (_stmt.isNull(content)) null else _stmt.getText(content),
            _stmt.getLong(getColumnIndexOrThrow(_stmt, "local_system_time_ms")),
            _stmt.getText(getColumnIndexOrThrow(_stmt, "request_uuid")),
            _stmt.getLong(getColumnIndexOrThrow(_stmt, "type")).toInt(),
        )
    }

    public companion object {
        /**
         * Every column is read as plain text or an integer, so no type converters are listed.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
