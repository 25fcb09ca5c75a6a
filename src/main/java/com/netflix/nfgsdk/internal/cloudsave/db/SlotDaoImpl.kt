/*
 * Stores and reads rows of the SQLite table slot_table through Room. Each row holds a profile
 * guid, a slot id, optional content, an integer state, and optional last snapshot id, request uuid
 * and remote timestamp. Every method hands its work to Room's performSuspending: reads run
 * read-only outside a transaction, and writes run on a writable connection inside a transaction.
 * The database and the insert adapter are set once in init and shared by all calls. Each query
 * prepares its own statement, binds its parameters from index 1 in placeholder order, steps
 * through the rows and closes the statement in a finally block; rows are mapped to Slot by column
 * name, with isNull checks on nullable columns.
 */
package com.netflix.nfgsdk.internal.cloudsave.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

/**
 * Implements SlotDao over the given RoomDatabase. Apart from the database and the insert adapter
 * it keeps no state, and every method creates, uses and closes its own statement.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
internal class SlotDaoImpl(
    __db: RoomDatabase,
) : SlotDao {
    /**
     * Database that every method reaches through performSuspending; it is assigned once in init
     * from the constructor parameter of the same name.
     */
    private val __db: RoomDatabase

    /**
     * Adapter that turns a Slot into the INSERT OR REPLACE statement; only upsert uses it.
     */
    private val __insertAdapterOfSlot: EntityInsertAdapter<Slot>
    /**
     * The constructor parameter shadows the property, so both fields are assigned through this.
     */
    init {
        this.__db = __db
        this.__insertAdapterOfSlot = object : EntityInsertAdapter<Slot>() {
            // With INSERT OR REPLACE, a row that collides with an existing one on a key constraint
            // of slot_table is deleted and the new row is written, so upsert does not fail on an
            // existing slot. The order of the column list fixes the parameter indices used in
            // bind.
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `slot_table` (`profile_guid`,`slot_id`,`content`,`state`,`last_snapshot_id`,`request_uuid`,`remote_timestamp`) VALUES (?,?,?,?,?,?,?)"

            // Binds each Slot field to its placeholder: 1 profile_guid, 2 slot_id, 3 content, 4
            // state, 5 last_snapshot_id, 6 request_uuid, 7 remote_timestamp. Nullable fields get
            // bindNull, so the column stores SQL NULL rather than text.
            protected override fun bind(statement: SQLiteStatement, entity: Slot) {
                statement.bindText(1, entity.profileGuid)
                statement.bindText(2, entity.slotId)
                // A null content is stored as NULL, and the readers map it back to null through
                // isNull. The same holds for the three nullable fields below.
                val _tmpContent: String? = entity.content
                if (_tmpContent == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpContent)
                }
                // state is written widened to a 64-bit integer, and readers narrow it back with
                // toInt, so any Int value comes back as written.
                statement.bindLong(4, entity.state.toLong())
                val _tmpLastSnapshotId: String? = entity.lastSnapshotId
                if (_tmpLastSnapshotId == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpLastSnapshotId)
                }
                val _tmpRequestUuid: String? = entity.requestUuid
                if (_tmpRequestUuid == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpRequestUuid)
                }
                val _tmpRemoteTimestamp: String? = entity.remoteTimestamp
                if (_tmpRemoteTimestamp == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpRemoteTimestamp)
                }
            }
        }
    }

    /**
     * Inserts through the adapter with performSuspending(db, isReadOnly = false, inTransaction =
     * true), so the write runs on a writable connection inside a transaction. Saving two Slots
     * with the same key leaves one row holding the second Slot's values.
     */
    override suspend fun upsert(slot: Slot): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfSlot.insert(_connection, slot)
    }

    /**
     * Returns every slot_id stored for the profile. The query has no ORDER BY, so the order is
     * whatever order SQLite produces; an unknown profile gives an empty list.
     */
    override suspend fun getSlotIds(profileGuid: String): List<String> {
        val _sql: String = "SELECT slot_id FROM slot_table WHERE profile_guid = ?"
        // The flags (true, false) ask for a read-only connection and no transaction.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            // The finally block closes the statement whether stepping succeeds or throws, which
            // releases it before the connection is given back.
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, profileGuid)
                val _result: MutableList<String> = mutableListOf()
                // step returns true for each row and false once the results run out. Column 0 is
                // slot_id, the only column selected.
                while (_stmt.step()) {
                    val _item: String
                    _item = _stmt.getText(0)
                    _result.add(_item)
                }
                // The list is the block's value, and performSuspending returns it to the caller.
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Works like getSlotIds but also filters on the integer state. For profile "p" with rows (a,
     * state 1) and (b, state 2), passing state 1 gives ["a"].
     */
    override suspend fun getSlotIdsByState(profileGuid: String, state: Int): List<String> {
        val _sql: String = "SELECT slot_id FROM slot_table WHERE profile_guid = ? AND state = ? "
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, profileGuid)
                _argIndex = 2
                // state is bound as a long, matching how the adapter stores it, so the comparison
                // is between integers.
                _stmt.bindLong(_argIndex, state.toLong())
                val _result: MutableList<String> = mutableListOf()
                while (_stmt.step()) {
                    val _item: String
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
     * Finds one slot by profile, slot id and state, and returns null when no row matches.
     */
    override suspend fun getSlot(
        profileGuid: String,
        slotId: String,
        state: Int,
    ): Slot? {
        // LIMIT 1 keeps at most one row. There is no ORDER BY, so if several rows matched, the one
        // returned is whichever SQLite reaches first.
        val _sql: String = "SELECT * FROM slot_table WHERE profile_guid = ? AND slot_id = ? AND state = ? LIMIT 1"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, profileGuid)
                _argIndex = 2
                _stmt.bindText(_argIndex, slotId)
                _argIndex = 3
                _stmt.bindLong(_argIndex, state.toLong())
                // Columns are found by name because SELECT * returns them in table order, which
                // this code does not fix. getColumnIndexOrThrow throws if a column is absent, so a
                // table missing one fails here rather than reading the wrong column.
                val _columnIndexOfProfileGuid: Int = getColumnIndexOrThrow(_stmt, "profile_guid")
                val _columnIndexOfSlotId: Int = getColumnIndexOrThrow(_stmt, "slot_id")
                val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
                val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
                val _columnIndexOfLastSnapshotId: Int = getColumnIndexOrThrow(_stmt, "last_snapshot_id")
                val _columnIndexOfRequestUuid: Int = getColumnIndexOrThrow(_stmt, "request_uuid")
                val _columnIndexOfRemoteTimestamp: Int = getColumnIndexOrThrow(_stmt, "remote_timestamp")
                val _result: Slot?
                if (_stmt.step()) {
                    val _tmpProfileGuid: String
                    _tmpProfileGuid = _stmt.getText(_columnIndexOfProfileGuid)
                    val _tmpSlotId: String
                    _tmpSlotId = _stmt.getText(_columnIndexOfSlotId)
                    val _tmpContent: String?
                    if (_stmt.isNull(_columnIndexOfContent)) {
                        _tmpContent = null
                    } else {
                        _tmpContent = _stmt.getText(_columnIndexOfContent)
                    }
                    val _tmpState: Int
                    // The stored 64-bit integer is narrowed to Int.
                    _tmpState = _stmt.getLong(_columnIndexOfState).toInt()
                    val _tmpLastSnapshotId: String?
                    if (_stmt.isNull(_columnIndexOfLastSnapshotId)) {
                        _tmpLastSnapshotId = null
                    } else {
                        _tmpLastSnapshotId = _stmt.getText(_columnIndexOfLastSnapshotId)
                    }
                    val _tmpRequestUuid: String?
                    if (_stmt.isNull(_columnIndexOfRequestUuid)) {
                        _tmpRequestUuid = null
                    } else {
                        _tmpRequestUuid = _stmt.getText(_columnIndexOfRequestUuid)
                    }
                    val _tmpRemoteTimestamp: String?
                    if (_stmt.isNull(_columnIndexOfRemoteTimestamp)) {
                        _tmpRemoteTimestamp = null
                    } else {
                        _tmpRemoteTimestamp = _stmt.getText(_columnIndexOfRemoteTimestamp)
                    }
                    // The arguments go to the Slot constructor by position, in the same order as
                    // the INSERT column list.
                    _result = Slot(_tmpProfileGuid, _tmpSlotId, _tmpContent, _tmpState, _tmpLastSnapshotId, _tmpRequestUuid, _tmpRemoteTimestamp)
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Works like getSlot but accepts any of several states. The SQL text is built on each call
     * because the number of IN placeholders depends on the list size.
     */
    override suspend fun getSlotInStates(
        profileGuid: String,
        slotId: String,
        states: List<Int>,
    ): Slot? {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT * FROM slot_table WHERE profile_guid = ? AND slot_id = ? AND state IN (")
        val _inputSize: Int = states.size
        // appendPlaceholders writes one "?" per state, separated by commas, so states [1, 3] give
        // "state IN (?,?)". An empty list gives "IN ()", which SQLite treats as matching nothing,
        // so the result is null.
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(") LIMIT 1")
        val _sql: String = _stringBuilder.toString()
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, profileGuid)
                _argIndex = 2
                _stmt.bindText(_argIndex, slotId)
                // Profile and slot id take indices 1 and 2, and the states follow from index 3 in
                // list order. For [1, 3], 1 goes to index 3 and 3 to index 4, one value per
                // placeholder.
                _argIndex = 3
                for (_item: Int in states) {
                    _stmt.bindLong(_argIndex, _item.toLong())
                    _argIndex++
                }
                val _columnIndexOfProfileGuid: Int = getColumnIndexOrThrow(_stmt, "profile_guid")
                val _columnIndexOfSlotId: Int = getColumnIndexOrThrow(_stmt, "slot_id")
                val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
                val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
                val _columnIndexOfLastSnapshotId: Int = getColumnIndexOrThrow(_stmt, "last_snapshot_id")
                val _columnIndexOfRequestUuid: Int = getColumnIndexOrThrow(_stmt, "request_uuid")
                val _columnIndexOfRemoteTimestamp: Int = getColumnIndexOrThrow(_stmt, "remote_timestamp")
                val _result: Slot?
                if (_stmt.step()) {
                    val _tmpProfileGuid: String
                    _tmpProfileGuid = _stmt.getText(_columnIndexOfProfileGuid)
                    val _tmpSlotId: String
                    _tmpSlotId = _stmt.getText(_columnIndexOfSlotId)
                    val _tmpContent: String?
                    if (_stmt.isNull(_columnIndexOfContent)) {
                        _tmpContent = null
                    } else {
                        _tmpContent = _stmt.getText(_columnIndexOfContent)
                    }
                    val _tmpState: Int
                    _tmpState = _stmt.getLong(_columnIndexOfState).toInt()
                    val _tmpLastSnapshotId: String?
                    if (_stmt.isNull(_columnIndexOfLastSnapshotId)) {
                        _tmpLastSnapshotId = null
                    } else {
                        _tmpLastSnapshotId = _stmt.getText(_columnIndexOfLastSnapshotId)
                    }
                    val _tmpRequestUuid: String?
                    if (_stmt.isNull(_columnIndexOfRequestUuid)) {
                        _tmpRequestUuid = null
                    } else {
                        _tmpRequestUuid = _stmt.getText(_columnIndexOfRequestUuid)
                    }
                    val _tmpRemoteTimestamp: String?
                    if (_stmt.isNull(_columnIndexOfRemoteTimestamp)) {
                        _tmpRemoteTimestamp = null
                    } else {
                        _tmpRemoteTimestamp = _stmt.getText(_columnIndexOfRemoteTimestamp)
                    }
                    // The mapping is the same as in getSlot, so a row reads the same whichever
                    // lookup finds it.
                    _result = Slot(_tmpProfileGuid, _tmpSlotId, _tmpContent, _tmpState, _tmpLastSnapshotId, _tmpRequestUuid, _tmpRemoteTimestamp)
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Finds the slot row that carries the given request_uuid for this profile and slot. Rows whose
     * request_uuid is NULL never match, because NULL = ? is never true.
     */
    override suspend fun getSlotByRequestUuid(
        profileGuid: String,
        slotId: String,
        requestUuid: String,
    ): Slot? {
        // request_uuid is compared as text at index 3; LIMIT 1 returns at most one row, as in
        // getSlot.
        val _sql: String = "SELECT * FROM slot_table WHERE profile_guid = ? AND slot_id = ? AND request_uuid = ? LIMIT 1"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, profileGuid)
                _argIndex = 2
                _stmt.bindText(_argIndex, slotId)
                _argIndex = 3
                _stmt.bindText(_argIndex, requestUuid)
                val _columnIndexOfProfileGuid: Int = getColumnIndexOrThrow(_stmt, "profile_guid")
                val _columnIndexOfSlotId: Int = getColumnIndexOrThrow(_stmt, "slot_id")
                val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
                val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
                val _columnIndexOfLastSnapshotId: Int = getColumnIndexOrThrow(_stmt, "last_snapshot_id")
                val _columnIndexOfRequestUuid: Int = getColumnIndexOrThrow(_stmt, "request_uuid")
                val _columnIndexOfRemoteTimestamp: Int = getColumnIndexOrThrow(_stmt, "remote_timestamp")
                val _result: Slot?
                if (_stmt.step()) {
                    val _tmpProfileGuid: String
                    _tmpProfileGuid = _stmt.getText(_columnIndexOfProfileGuid)
                    val _tmpSlotId: String
                    _tmpSlotId = _stmt.getText(_columnIndexOfSlotId)
                    val _tmpContent: String?
                    if (_stmt.isNull(_columnIndexOfContent)) {
                        _tmpContent = null
                    } else {
                        _tmpContent = _stmt.getText(_columnIndexOfContent)
                    }
                    val _tmpState: Int
                    _tmpState = _stmt.getLong(_columnIndexOfState).toInt()
                    val _tmpLastSnapshotId: String?
                    if (_stmt.isNull(_columnIndexOfLastSnapshotId)) {
                        _tmpLastSnapshotId = null
                    } else {
                        _tmpLastSnapshotId = _stmt.getText(_columnIndexOfLastSnapshotId)
                    }
                    val _tmpRequestUuid: String?
                    if (_stmt.isNull(_columnIndexOfRequestUuid)) {
                        _tmpRequestUuid = null
                    } else {
                        _tmpRequestUuid = _stmt.getText(_columnIndexOfRequestUuid)
                    }
                    val _tmpRemoteTimestamp: String?
                    if (_stmt.isNull(_columnIndexOfRemoteTimestamp)) {
                        _tmpRemoteTimestamp = null
                    } else {
                        _tmpRemoteTimestamp = _stmt.getText(_columnIndexOfRemoteTimestamp)
                    }
                    _result = Slot(_tmpProfileGuid, _tmpSlotId, _tmpContent, _tmpState, _tmpLastSnapshotId, _tmpRequestUuid, _tmpRemoteTimestamp)
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns only last_snapshot_id for the matching row. The result is null both when no row
     * matches and when the row's column is NULL, so a caller cannot tell these cases apart from
     * the value alone.
     */
    override suspend fun getLastSnapshotId(
        profileGuid: String,
        slotId: String,
        state: Int,
    ): String? {
        val _sql: String =
                    "SELECT last_snapshot_id FROM slot_table WHERE profile_guid = ? AND slot_id = ? AND state = ? LIMIT 1"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, profileGuid)
                _argIndex = 2
                _stmt.bindText(_argIndex, slotId)
                _argIndex = 3
                _stmt.bindLong(_argIndex, state.toLong())
                val _result: String?
                if (_stmt.step()) {
                    // Column 0 is last_snapshot_id, the only column selected.
                    if (_stmt.isNull(0)) {
                        _result = null
                    } else {
                        _result = _stmt.getText(0)
                    }
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Turns every row of the profile into a Slot, using one set of column indexes found before the
     * loop. An unknown profile gives an empty list.
     */
    override suspend fun getSlotsByProfile(profileGuid: String): List<Slot> {
        val _sql: String = "SELECT * FROM slot_table WHERE profile_guid = ? "
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, profileGuid)
                val _columnIndexOfProfileGuid: Int = getColumnIndexOrThrow(_stmt, "profile_guid")
                val _columnIndexOfSlotId: Int = getColumnIndexOrThrow(_stmt, "slot_id")
                val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
                val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
                val _columnIndexOfLastSnapshotId: Int = getColumnIndexOrThrow(_stmt, "last_snapshot_id")
                val _columnIndexOfRequestUuid: Int = getColumnIndexOrThrow(_stmt, "request_uuid")
                val _columnIndexOfRemoteTimestamp: Int = getColumnIndexOrThrow(_stmt, "remote_timestamp")
                val _result: MutableList<Slot> = mutableListOf()
                // Each pass reads the current row into a new Slot, and the loop ends when step
                // returns false.
                while (_stmt.step()) {
                    val _item: Slot
                    val _tmpProfileGuid: String
                    _tmpProfileGuid = _stmt.getText(_columnIndexOfProfileGuid)
                    val _tmpSlotId: String
                    _tmpSlotId = _stmt.getText(_columnIndexOfSlotId)
                    val _tmpContent: String?
                    if (_stmt.isNull(_columnIndexOfContent)) {
                        _tmpContent = null
                    } else {
                        _tmpContent = _stmt.getText(_columnIndexOfContent)
                    }
                    val _tmpState: Int
                    _tmpState = _stmt.getLong(_columnIndexOfState).toInt()
                    val _tmpLastSnapshotId: String?
                    if (_stmt.isNull(_columnIndexOfLastSnapshotId)) {
                        _tmpLastSnapshotId = null
                    } else {
                        _tmpLastSnapshotId = _stmt.getText(_columnIndexOfLastSnapshotId)
                    }
                    val _tmpRequestUuid: String?
                    if (_stmt.isNull(_columnIndexOfRequestUuid)) {
                        _tmpRequestUuid = null
                    } else {
                        _tmpRequestUuid = _stmt.getText(_columnIndexOfRequestUuid)
                    }
                    val _tmpRemoteTimestamp: String?
                    if (_stmt.isNull(_columnIndexOfRemoteTimestamp)) {
                        _tmpRemoteTimestamp = null
                    } else {
                        _tmpRemoteTimestamp = _stmt.getText(_columnIndexOfRemoteTimestamp)
                    }
                    _item = Slot(_tmpProfileGuid, _tmpSlotId, _tmpContent, _tmpState, _tmpLastSnapshotId, _tmpRequestUuid, _tmpRemoteTimestamp)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Reads the whole table with no filter, so its cost grows with the total number of rows across
     * all profiles.
     */
    override suspend fun getAllSlots(): List<Slot> {
        val _sql: String = "SELECT * FROM slot_table"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfProfileGuid: Int = getColumnIndexOrThrow(_stmt, "profile_guid")
                val _columnIndexOfSlotId: Int = getColumnIndexOrThrow(_stmt, "slot_id")
                val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
                val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
                val _columnIndexOfLastSnapshotId: Int = getColumnIndexOrThrow(_stmt, "last_snapshot_id")
                val _columnIndexOfRequestUuid: Int = getColumnIndexOrThrow(_stmt, "request_uuid")
                val _columnIndexOfRemoteTimestamp: Int = getColumnIndexOrThrow(_stmt, "remote_timestamp")
                val _result: MutableList<Slot> = mutableListOf()
                while (_stmt.step()) {
                    val _item: Slot
                    val _tmpProfileGuid: String
                    _tmpProfileGuid = _stmt.getText(_columnIndexOfProfileGuid)
                    val _tmpSlotId: String
                    _tmpSlotId = _stmt.getText(_columnIndexOfSlotId)
                    val _tmpContent: String?
                    if (_stmt.isNull(_columnIndexOfContent)) {
                        _tmpContent = null
                    } else {
                        _tmpContent = _stmt.getText(_columnIndexOfContent)
                    }
                    val _tmpState: Int
                    _tmpState = _stmt.getLong(_columnIndexOfState).toInt()
                    val _tmpLastSnapshotId: String?
                    if (_stmt.isNull(_columnIndexOfLastSnapshotId)) {
                        _tmpLastSnapshotId = null
                    } else {
                        _tmpLastSnapshotId = _stmt.getText(_columnIndexOfLastSnapshotId)
                    }
                    val _tmpRequestUuid: String?
                    if (_stmt.isNull(_columnIndexOfRequestUuid)) {
                        _tmpRequestUuid = null
                    } else {
                        _tmpRequestUuid = _stmt.getText(_columnIndexOfRequestUuid)
                    }
                    val _tmpRemoteTimestamp: String?
                    if (_stmt.isNull(_columnIndexOfRemoteTimestamp)) {
                        _tmpRemoteTimestamp = null
                    } else {
                        _tmpRemoteTimestamp = _stmt.getText(_columnIndexOfRemoteTimestamp)
                    }
                    _item = Slot(_tmpProfileGuid, _tmpSlotId, _tmpContent, _tmpState, _tmpLastSnapshotId, _tmpRequestUuid, _tmpRemoteTimestamp)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    // A null state matches every row.
    override suspend fun getProfileGuids(state: Int?): List<String> {
        // DISTINCT lists each profile once, even when it has several slots. Both placeholders get
        // the same value: for state 2 the filter becomes "2 IS NULL OR state = 2", which keeps
        // only rows in state 2.
        val _sql: String = "SELECT DISTINCT profile_guid FROM slot_table WHERE ? IS NULL OR state = ?"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // The value is bound twice because SQLite numbers each ? separately. If only the
                // first were bound, the second would stay NULL, state = NULL would never be true,
                // and a non-null state would return nothing.
                if (state == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindLong(_argIndex, state.toLong())
                }
                _argIndex = 2
                if (state == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindLong(_argIndex, state.toLong())
                }
                val _result: MutableList<String> = mutableListOf()
                while (_stmt.step()) {
                    val _item: String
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
     * Deletes every row for the profile and slot id, whatever its state. If no row matches,
     * nothing happens and no error is raised; the number of deleted rows is not returned.
     */
    override suspend fun deleteSlot(profileGuid: String, slotId: String) {
        val _sql: String = "DELETE FROM slot_table where profile_guid = ? AND slot_id = ?"
        // The flags (false, true) ask for a writable connection inside a transaction, as in
        // upsert.
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, profileGuid)
                _argIndex = 2
                _stmt.bindText(_argIndex, slotId)
                // One step runs the DELETE. Its boolean result is ignored because a DELETE yields
                // no rows.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Deletes only the slot's rows in the given state and leaves its rows in other states.
     */
    override suspend fun deleteSlotInState(
        profileGuid: String,
        slotId: String,
        state: Int,
    ) {
        val _sql: String = "DELETE FROM slot_table where profile_guid = ? AND slot_id = ? AND state = ?"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, profileGuid)
                _argIndex = 2
                _stmt.bindText(_argIndex, slotId)
                _argIndex = 3
                _stmt.bindLong(_argIndex, state.toLong())
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Deletes the slot's rows that carry this request_uuid; other rows of the same slot stay.
     */
    override suspend fun deleteSlotByRequestUuid(
        profileGuid: String,
        slotId: String,
        requestUuid: String,
    ) {
        val _sql: String = "DELETE FROM slot_table where profile_guid = ? AND slot_id = ? AND request_uuid = ?"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, profileGuid)
                _argIndex = 2
                _stmt.bindText(_argIndex, slotId)
                _argIndex = 3
                _stmt.bindText(_argIndex, requestUuid)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Keeps the slot's rows in the given state and deletes the rest. With rows in states 0, 1 and
     * 2 and state 1, the rows in states 0 and 2 are removed and the state 1 row stays.
     */
    override suspend fun deleteSlotNotInState(
        profileGuid: String,
        slotId: String,
        state: Int,
    ) {
        val _sql: String = "DELETE FROM slot_table where profile_guid = ? AND slot_id = ? AND state != ?"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, profileGuid)
                _argIndex = 2
                _stmt.bindText(_argIndex, slotId)
                _argIndex = 3
                _stmt.bindLong(_argIndex, state.toLong())
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public companion object {
        /**
         * Returns an empty list, so no converter classes are reported for this DAO; every column
         * is read and written directly as text or integer.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
