/*
 * Stores cloud-save slots for each profile in an encrypted Room database that is opened on first
 * use. Every operation reaches the database through getDatabase, which runs on the IO dispatcher
 * and, while holding a mutex, builds the database only once. If the key provider reports no key at
 * that point, any existing database file is deleted first. Most operations hand one query or write
 * to the slot DAO, log any failure and rethrow it wrapped in DatabaseException, while printDb and
 * logToCl only log failures. transaction runs a block of these same operations inside one Room
 * transaction.
 */
package com.netflix.nfgsdk.internal.cloudsave.db

import android.content.Context
import androidx.room.Room
import androidx.room.withTransaction
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.storage.encryption.DatabaseEncryption
import com.netflix.nfgsdk.internal.cloudsave.logging.CloudSaveLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * The logger may be null, and in that case logToCl still reads the slots but logs nothing.
 */
internal class DatabaseManagerImpl(
    private val context: Context,
    private val logger: CloudSaveLogger?
) : DatabaseManager {
    /**
     * Guards the lazy creation so that concurrent first calls build only one database instance.
     */
    private val mutex = Mutex()
    /**
     * Null until the first getDatabase call, and never reset afterwards, not even by clear(),
     * which only empties the tables.
     */
    private var database: CloudSaveDatabase? = null // Always use getDatabase() in APIs

    /**
     * Supplies the encryption settings to the Room builder in createDatabase and answers the key
     * check in getDatabase.
     */
    private val keyProvider = DatabaseEncryption(context, "cloud_save_encryption_key")

    private suspend fun getDatabase() = withContext(Dispatchers.IO) {
        mutex.withLock {
            if (database == null) {
                // With no key present, the existing file is deleted before building, so a new
                // empty database is created and all previously stored slots are discarded.
                if (!keyProvider.hasKey()) {
                    Log.w(TAG, "Database key not found. Clear CloudSave database.")
                    context.deleteDatabase("cloud_save_db")
                }
                database = createDatabase()
            }
            // The non-null assertion holds because the branch above assigned the field while the
            // same lock was held.
            return@withContext database!!
        }
    }

    /** The slot DAO of the opened database, for the operations that work on the rows directly. */
    suspend fun slotDao(): SlotDao = getDatabase().slotDao()

    /**
     * Called only from getDatabase inside the lock, and the builder receives its encryption
     * settings from keyProvider before build().
     */
    private fun createDatabase(): CloudSaveDatabase {
        return keyProvider.applyEncryption(Room.databaseBuilder(context, CloudSaveDatabase::class.java, "cloud_save_db"))
            .build()
    }

    override suspend fun getSlotIds(profileGuid: String): List<String> {
        try {
            return getDatabase().slotDao().getSlotIds(profileGuid)
        } catch (t: Throwable) {
            Log.e(TAG, "getSlotIds exception $t")
            throw DatabaseException("getSlotIds exception", t)
        }
    }

    /**
     * The state is compared against SlotState ordinals, the same way getLocalAndConflictIds
     * compares slot.state.
     */
    override suspend fun getSlotIds(profileGuid: String, state: Int): List<String> {
        try {
            return getDatabase().slotDao().getSlotIdsByState(profileGuid, state)
        } catch (t: Throwable) {
            Log.e(TAG, "getSlotIds exception $t")
            throw DatabaseException("getSlotIds exception", t)
        }
    }

    /**
     * Performs the same upsert as updateSlot, so an existing row is replaced rather than failing,
     * and the two methods differ only in their log text.
     */
    override suspend fun saveSlot(slot: Slot) {
        try {
            return getDatabase().slotDao().upsert(slot)
        } catch (t: Throwable) {
            Log.e(TAG, "saveSlot exception $t")
            throw DatabaseException("saveSlot exception", t)
        }
    }

    override suspend fun deleteSlot(profileGuid: String, slotId: String, state: Int) {
        try {
            return getDatabase().slotDao().deleteSlotInState(profileGuid, slotId, state)
        } catch (t: Throwable) {
            Log.e(TAG, "deleteSlot exception $t")
            throw DatabaseException("deleteSlot exception", t)
        }
    }

    override suspend fun deleteSlot(profileGuid: String, slotId: String, requestId: String) {
        try {
            return getDatabase().slotDao().deleteSlotByRequestUuid(profileGuid, slotId, requestId)
        } catch (t: Throwable) {
            Log.e(TAG, "deleteSlot exception $t")
            throw DatabaseException("deleteSlot exception", t)
        }
    }

    override suspend fun updateSlot(slot: Slot) {
        try {
            return getDatabase().slotDao().upsert(slot)
        } catch (t: Throwable) {
            Log.e(TAG, "updateSlot exception $t")
            throw DatabaseException("updateSlot exception", t)
        }
    }

    /**
     * Returns whatever the DAO finds for that slot and state, or null when there is none.
     */
    override suspend fun getSnapshotId(profileGuid: String, slotId: String, state: Int): String? {
        try {
            return getDatabase().slotDao().getLastSnapshotId(
                    profileGuid = profileGuid,
                    slotId = slotId,
                    state = state,
            )
        } catch (t: Throwable) {
            Log.e(TAG, "getSnapshotId exception $t")
            throw DatabaseException("getSnapshotId exception", t)
        }
    }

    override suspend fun getSlot(profileGuid: String, slotId: String, state: Int): Slot? {
        try {
            return getDatabase().slotDao().getSlot(profileGuid, slotId, state)
        } catch (t: Throwable) {
            Log.e(TAG, "getSlot exception $t")
            throw DatabaseException("getSlot exception", t)
        }
    }

    override suspend fun getSlot(profileGuid: String, slotId: String, requestId: String): Slot? {
        try {
            return getDatabase().slotDao().getSlotByRequestUuid(profileGuid, slotId, requestId)
        } catch (t: Throwable) {
            Log.e(TAG, "getSlot exception $t")
            throw DatabaseException("getSlot exception", t)
        }
    }

    /**
     * Looks the slot up in any of the listed states rather than in a single one.
     */
    override suspend fun getSlot(profileGuid: String, slotId: String, states: List<Int>): Slot? {
        try {
            return getDatabase().slotDao().getSlotInStates(profileGuid, slotId, states)
        } catch (t: Throwable) {
            Log.e(TAG, "getSlot exception $t")
            throw DatabaseException("getSlot exception", t)
        }
    }

    override suspend fun deleteSlot(profileGuid: String, slotId: String) {
        try {
            getDatabase().slotDao().deleteSlot(profileGuid, slotId)
        } catch (t: Throwable) {
            Log.e(TAG, "deleteSlot exception $t")
            throw DatabaseException("deleteSlot exception", t)
        }
    }

    /**
     * Removes the slot's rows in every state except the given one, keeping only that state's row.
     */
    override suspend fun deleteOtherStateSlot(profileGuid: String, slotId: String, state: Int) {
        try {
            getDatabase().slotDao().deleteSlotNotInState(profileGuid, slotId, state)
        } catch (t: Throwable) {
            Log.e(TAG, "deleteOtherStateSlot exception $t")
            throw DatabaseException("deleteOtherStateSlot exception", t)
        }
    }

    /**
     * Logs at debug level only the first ten characters of the content plus its length, so a
     * 25-character content logs its first ten characters and then "(25)". Null content logs "" and
     * "(null)". Failures are logged and not rethrown.
     */
    override suspend fun printDb(profileGuid: String) {
        try {
            getDatabase().slotDao().getSlotsByProfile(profileGuid).forEach { slot ->
                val contentLength = slot.content?.length
                val contentSummary = slot.content?.take(10) ?: ""
                Log.d("nf_cloudsave_db", "slotId:${slot.slotId}, state:${SlotState.fromOrdinal(slot.state)}, requestId:${slot.requestUuid} content:${contentSummary}($contentLength), snapshotId:${slot.lastSnapshotId}, remoteTimestamp: ${slot.remoteTimestamp}")
            }
        } catch (t: Throwable) {
            Log.e(TAG, "printDb exception $t")
        }
    }

    /**
     * A null profileGuid selects the slots of every profile, and any failure is logged without
     * being rethrown.
     */
    override suspend fun logToCl(profileGuid: String?) {
        try {
            val slots = getDatabase().run {
                if (profileGuid != null) {
                    slotDao().getSlotsByProfile(profileGuid)
                } else {
                    slotDao().getAllSlots()
                }
            }
            logger?.log(slots)
        } catch (t: Throwable) {
            Log.e(TAG, "logToCl exception $t")
        }
    }

    /**
     * Collects the ids of all rows not in REMOTE state. Because one slot can have rows in several
     * non-remote states, the ids [a, a, b] are reduced to [a, b] by distinct().
     */
    override suspend fun getLocalAndConflictIds(profileGuid: String): List<String> {
        try {
            val list = mutableListOf<String>()
            getDatabase().slotDao().getSlotsByProfile(profileGuid).forEach { slot ->
                if (slot.state != SlotState.REMOTE.ordinal) {
                    list.add(slot.slotId)
                }
            }
            return list.distinct()
        } catch (t: Throwable) {
            Log.e(TAG, "getLocalAndConflictIds exception $t")
            throw DatabaseException("getLocalAndConflictIds exception", t)
        }
    }

    /**
     * Lists the profiles that have at least one row in the LOCAL_OFFLINE_WAITING_UPLOAD state.
     */
    override suspend fun getProfileGuidsWithPendingUploads(): List<String> {
        try {
            return getDatabase().slotDao().getProfileGuids(SlotState.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal)
        } catch (t: Throwable) {
            Log.e(TAG, "getProfileGuidsWithPendingUploads exception $t")
            throw DatabaseException("getProfileGuidsWithPendingUploads exception", t)
        }
    }

    /**
     * getDatabase releases the mutex before the block runs, so the block can call this manager's
     * other methods, which take the lock again, without deadlocking. Unlike the other methods,
     * failures here propagate without being wrapped in DatabaseException.
     */
    override suspend fun <T> transaction(block: suspend DatabaseManager.() -> T): T {
        return getDatabase().withTransaction { block()  }
    }

    /**
     * Blocks the calling thread, and opens the database first if it is not yet open, before
     * emptying every table.
     */
    override fun clear() {
        runBlocking {
            val db = getDatabase()
            db.clearAllTables()
        }
    }

    companion object {
        /**
         * Used for the warning and error logs, while printDb logs under its own tag.
         */
        private const val TAG = "nf_DatabaseManagerImpl"
    }
}
