/*
 * Runs the SQL behind AchievementDao against a Room database. One-shot reads and writes go through
 * performSuspending, and the observe methods return createFlow flows that run their query again
 * whenever achievement_table is invalidated. Each query prepares its own SQLiteStatement and
 * closes it in a finally block. Each query that returns entries passes its statement to
 * readEntries, which turns the rows into AchievementEntry objects. Inserts and updates go through
 * Room entity adapters, and the update adapter borrows the insert adapter's column binding.
 * addEntries and replaceEntries run their blocks inside a single transaction.
 */
package com.netflix.games.progression.achievements.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Implementation of [AchievementDao] in the form Room 2.7 generates.
 */
internal class AchievementDaoImpl(
    private val __db: RoomDatabase,
) : AchievementDao {
    val typeConverters: diff = diff()

    /**
     * Used by insertEntries. Its insert SQL and its conflict handling come from
     * AchievementInsertAdapter, which is built with this DAO.
     */
    private val __insertAdapterOfAchievementEntry: EntityInsertAdapter<AchievementEntry> = AchievementInsertAdapter(this)

    private val __updateAdapterOfAchievementEntry: EntityDeleteOrUpdateAdapter<AchievementEntry> =
        object : EntityDeleteOrUpdateAdapter<AchievementEntry>() {
            // Used here only for bindEntry, so an update binds its SET columns the same way an
            // insert binds them.
            private val columns = AchievementInsertAdapter(this@AchievementDaoImpl)

            // The 21 SET placeholders take positions 1 to 21, which puts the WHERE key at 22 and
            // 23. OR ABORT makes a constraint violation fail the statement with an exception.
            override fun createQuery(): String = "UPDATE OR ABORT `achievement_table` SET `profile_guid` = ?,`name` = ?,`title` = ?,`locked_description` = ?,`unlocked_description` = ?,`locked_icon_url` = ?,`unlocked_icon_url` = ?,`unlock_timestamp` = ?,`notification_timestamp` = ?,`remote_create_timestamp` = ?,`achievement_type` = ?,`stat_name` = ?,`stat_threshold_value` = ?,`state` = ?,`unlock_retry_count` = ?,`notify_retry_count` = ?,`locked_sort_order` = ?,`numeric_id` = ?,`pending_since` = ?,`read_receipt_id` = ?,`notification_bits` = ? WHERE `profile_guid` = ? AND `name` = ?"

            override fun bind(statement: SQLiteStatement, entity: AchievementEntry) {
                // bindEntry has to fill exactly positions 1 to 21 in the SET column order. Binding
                // more or fewer would overwrite or shift the key parameters bound below.
                columns.bindEntry(statement, entity)
                // The row is found by the entity's own profile_guid and name. An entry whose key
                // matches no row updates nothing and raises no error.
                statement.bindText(22, entity.profileGuid)
                statement.bindText(23, entity.name)
            }
        }

    override suspend fun getEntriesForProfile(profileGuid: String): List<AchievementEntry> {
        val _sql = "SELECT * FROM achievement_table WHERE profile_guid = ?"
        // The arguments true and false ask for a read-only connection without a transaction.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            // The finally block closes the statement even when binding or readEntries throws, so
            // no prepared statement outlives the connection block.
            try {
                _stmt.bindText(1, profileGuid)
                readEntries(_stmt)
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * The IN list gets one placeholder per name. For example, names [a, b] give "name IN (?,?)",
     * with profileGuid at 1, a at 2 and b at 3. An empty list gives IN (), which SQLite treats as
     * false, so the result is empty. A name that appears twice still matches its row only once.
     */
    override suspend fun getEntriesFor(profileGuid: String, names: List<String>): List<AchievementEntry> {
        val _stringBuilder = StringBuilder()
        _stringBuilder.append("SELECT * FROM achievement_table WHERE profile_guid = ? AND name IN (")
        appendPlaceholders(_stringBuilder, names.size)
        _stringBuilder.append(")")
        val _sql = _stringBuilder.toString()
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, profileGuid)
                // Position 1 already holds profileGuid, so the names bind from 2 onward in list
                // order.
                var _argIndex = 2
                for (_item in names) {
                    _stmt.bindText(_argIndex, _item)
                    _argIndex++
                }
                readEntries(_stmt)
            } finally {
                _stmt.close()
            }
        }
    }

    override suspend fun insertEntries(vararg entries: AchievementEntry) {
        // The arguments false and true ask for a writable connection inside a transaction. Every
        // entry of the vararg is written together, and if the adapter throws, none of them is
        // kept.
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfAchievementEntry.insert(_connection, entries)
        }
    }

    override suspend fun deleteEntry(profileGuid: String, name: String): Int {
        val _sql = "DELETE FROM achievement_table WHERE profile_guid = ? AND name = ?"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, profileGuid)
                _stmt.bindText(2, name)
                // step runs the DELETE. getTotalChangedRows then reports how many rows that
                // statement removed on this connection, which is 0 when no row matched the profile
                // and name.
                _stmt.step()
                androidx.room.util.getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * The flow emits the result when collected and again after each invalidation of
     * achievement_table. States bind as integer codes: profile p with states [1, 2] binds p at 1,
     * 1 at 2 and 2 at 3. An empty states list gives IN (), so the flow emits empty lists.
     */
    override fun observeEntries(profileGuid: String, states: List<Int>): Flow<List<AchievementEntry>> {
        val _stringBuilder = StringBuilder()
        _stringBuilder.append("SELECT * FROM achievement_table WHERE profile_guid = ? AND state IN (")
        appendPlaceholders(_stringBuilder, states.size)
        _stringBuilder.append(")")
        val _sql = _stringBuilder.toString()
        return createFlow(__db, false, arrayOf("achievement_table")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, profileGuid)
                var _argIndex = 2
                for (_item in states) {
                    _stmt.bindLong(_argIndex, _item.toLong())
                    _argIndex++
                }
                readEntries(_stmt)
            } finally {
                _stmt.close()
            }
        }
    }

    override suspend fun getAllKeys(): List<String> {
        // DISTINCT returns each profile once, and an empty table gives an empty list.
        val _sql = "SELECT DISTINCT profile_guid FROM achievement_table"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _result = mutableListOf<String>()
                while (_stmt.step()) {
                    _result.add(_stmt.getText(0))
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    override suspend fun hasEntries(): Boolean {
        val _sql = "SELECT EXISTS(SELECT 1 FROM achievement_table)"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // EXISTS always yields one row holding 1 or 0. The false branch only covers a step
                // that finds no row.
                if (_stmt.step()) _stmt.getLong(0).toInt() != 0 else false
            } finally {
                _stmt.close()
            }
        }
    }

    override suspend fun getEntriesByKey(name: String): List<AchievementEntry> {
        // The filter is on name alone, so the result can hold one entry from each profile that has
        // this name.
        val _sql = "SELECT * FROM achievement_table WHERE name = ?"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, name)
                readEntries(_stmt)
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * The placeholders are laid out as in observeEntries, but the flow emits one count. For
     * example, 3 matching rows emit 3, and an empty states list emits 0. COUNT(*) always returns a
     * row, so the 0 fallback only covers a missing row.
     */
    override fun observeCountByStatus(profileGuid: String, states: List<Int>): Flow<Int> {
        val _stringBuilder = StringBuilder()
        _stringBuilder.append("SELECT COUNT(*) FROM achievement_table WHERE profile_guid = ? AND state IN (")
        appendPlaceholders(_stringBuilder, states.size)
        _stringBuilder.append(")")
        val _sql = _stringBuilder.toString()
        return createFlow(__db, false, arrayOf("achievement_table")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, profileGuid)
                var _argIndex = 2
                for (_item in states) {
                    _stmt.bindLong(_argIndex, _item.toLong())
                    _argIndex++
                }
                if (_stmt.step()) _stmt.getLong(0).toInt() else 0
            } finally {
                _stmt.close()
            }
        }
    }

    override fun observeEntryCount(profileGuid: String): Flow<Int> {
        val _sql = "SELECT COUNT(*) FROM achievement_table WHERE profile_guid = ?"
        return createFlow(__db, false, arrayOf("achievement_table")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, profileGuid)
                // This counts the profile's entries in every state.
                if (_stmt.step()) _stmt.getLong(0).toInt() else 0
            } finally {
                _stmt.close()
            }
        }
    }

    override fun observeEntriesByStatus(profileGuid: String): Flow<List<AchievementEntry>> {
        // Rows are sorted by state code and then by locked_sort_order within each state, both
        // ascending. The list is emitted again after any change to achievement_table.
        val _sql = "SELECT * FROM achievement_table WHERE profile_guid = ? ORDER BY state, locked_sort_order"
        return createFlow(__db, false, arrayOf("achievement_table")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, profileGuid)
                readEntries(_stmt)
            } finally {
                _stmt.close()
            }
        }
    }

    override suspend fun updateEntries(vararg entries: AchievementEntry) {
        // handleMultiple runs the UPDATE once per entry, all inside one transaction. An entry with
        // no matching row is skipped without an error.
        performSuspending(__db, false, true) { _connection ->
            __updateAdapterOfAchievementEntry.handleMultiple(_connection, entries)
        }
    }

    override suspend fun addEntries(profileGuid: String, entries: List<AchievementEntry>) {
        // performInTransactionSuspending runs the block in one transaction, so an exception
        // partway through leaves none of its writes in place.
        performInTransactionSuspending(__db, saveEntriesBlock(profileGuid, entries, entries.size))
    }

    override suspend fun replaceEntries(profileGuid: String, entries: List<AchievementEntry>) {
        // This uses the same transactional wrapping as addEntries.
        performInTransactionSuspending(__db, updateEntriesBlock(profileGuid, entries, entries.size))
    }

    /** The transaction's body of [addEntries] ([count]: the entries handed in). */
    internal suspend fun saveEntries(profileGuid: String, entries: List<AchievementEntry>, count: Int) =
        super.addEntries(profileGuid, entries)

    /** The transaction's body of [replaceEntries]. */
    internal suspend fun updateEntries(profileGuid: String, entries: List<AchievementEntry>, count: Int) =
        super.replaceEntries(profileGuid, entries)

    /**
     * Column indices are looked up by name once for each statement, so the column order of SELECT
     * * does not matter, and a missing column throws before any row is read. A result with no rows
     * gives an empty list.
     */
    private fun readEntries(_stmt: SQLiteStatement): List<AchievementEntry> {
        val _cProfileGuid = getColumnIndexOrThrow(_stmt, "profile_guid")
        val _cName = getColumnIndexOrThrow(_stmt, "name")
        val _cTitle = getColumnIndexOrThrow(_stmt, "title")
        val _cLockedDescription = getColumnIndexOrThrow(_stmt, "locked_description")
        val _cUnlockedDescription = getColumnIndexOrThrow(_stmt, "unlocked_description")
        val _cLockedIconUrl = getColumnIndexOrThrow(_stmt, "locked_icon_url")
        val _cUnlockedIconUrl = getColumnIndexOrThrow(_stmt, "unlocked_icon_url")
        val _cUnlockTimestamp = getColumnIndexOrThrow(_stmt, "unlock_timestamp")
        val _cNotificationTimestamp = getColumnIndexOrThrow(_stmt, "notification_timestamp")
        val _cRemoteCreateTimestamp = getColumnIndexOrThrow(_stmt, "remote_create_timestamp")
        val _cAchievementType = getColumnIndexOrThrow(_stmt, "achievement_type")
        val _cStatName = getColumnIndexOrThrow(_stmt, "stat_name")
        val _cStatThresholdValue = getColumnIndexOrThrow(_stmt, "stat_threshold_value")
        val _cState = getColumnIndexOrThrow(_stmt, "state")
        val _cUnlockRetryCount = getColumnIndexOrThrow(_stmt, "unlock_retry_count")
        val _cNotifyRetryCount = getColumnIndexOrThrow(_stmt, "notify_retry_count")
        val _cLockedSortOrder = getColumnIndexOrThrow(_stmt, "locked_sort_order")
        val _cNumericId = getColumnIndexOrThrow(_stmt, "numeric_id")
        val _cPendingSince = getColumnIndexOrThrow(_stmt, "pending_since")
        val _cReadReceiptId = getColumnIndexOrThrow(_stmt, "read_receipt_id")
        val _result = mutableListOf<AchievementEntry>()
        while (_stmt.step()) {
            // A nullable column becomes null when its stored value is NULL. Other columns are read
            // directly. achievement_type is read as an index into AchievementType.entries: 0 gives
            // GOAL_BASED, and any other value throws IndexOutOfBoundsException. state goes through
            // byCode.getValue, which throws NoSuchElementException for a code that has no
            // AchievementState. The notification_bits index is looked up again for each row.
            _result.add(
                AchievementEntry(
                    _stmt.getText(_cProfileGuid),
                    _stmt.getText(_cName),
                    if (_stmt.isNull(_cTitle)) null else _stmt.getText(_cTitle),
                    if (_stmt.isNull(_cLockedDescription)) null else _stmt.getText(_cLockedDescription),
                    if (_stmt.isNull(_cUnlockedDescription)) null else _stmt.getText(_cUnlockedDescription),
                    if (_stmt.isNull(_cLockedIconUrl)) null else _stmt.getText(_cLockedIconUrl),
                    if (_stmt.isNull(_cUnlockedIconUrl)) null else _stmt.getText(_cUnlockedIconUrl),
                    if (_stmt.isNull(_cUnlockTimestamp)) null else _stmt.getLong(_cUnlockTimestamp),
                    if (_stmt.isNull(_cNotificationTimestamp)) null else _stmt.getLong(_cNotificationTimestamp),
                    if (_stmt.isNull(_cRemoteCreateTimestamp)) null else _stmt.getLong(_cRemoteCreateTimestamp),
                    AchievementType.entries[_stmt.getLong(_cAchievementType).toInt()],
                    if (_stmt.isNull(_cStatName)) null else _stmt.getText(_cStatName),
                    _stmt.getLong(_cStatThresholdValue),
                    AchievementState.byCode.getValue(_stmt.getLong(_cState).toInt()),
                    _stmt.getLong(_cUnlockRetryCount).toInt(),
                    _stmt.getLong(_cNotifyRetryCount).toInt(),
                    _stmt.getLong(_cLockedSortOrder).toInt(),
                    if (_stmt.isNull(_cNumericId)) null else _stmt.getLong(_cNumericId),
                    if (_stmt.isNull(_cPendingSince)) null else _stmt.getLong(_cPendingSince),
                    if (_stmt.isNull(_cReadReceiptId)) null else _stmt.getLong(_cReadReceiptId),
                    _stmt.getLong(getColumnIndexOrThrow(_stmt, "notification_bits")).toInt(),
                )
            )
        }
        return _result
    }

    companion object {
        /**
         * The list is empty because every column is read and written with plain text and integer
         * calls, so Room needs no type converter for this DAO.
         */
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
