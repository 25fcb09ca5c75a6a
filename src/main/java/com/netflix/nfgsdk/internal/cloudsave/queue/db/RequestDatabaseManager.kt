/*
 * Keeps a queue of pending requests in a Room database that is opened lazily and encrypted. Every
 * operation first gets the database the same way. On the IO dispatcher and under a mutex, it
 * reuses the cached instance or builds and stores a new one. Before that first build, it deletes
 * the file on disk if the encryption helper reports no key. The DAO call then runs after the lock
 * is released. clearDatabaseBlocking lets callers outside coroutines use the suspending clear.
 */
package com.netflix.nfgsdk.internal.cloudsave.queue.db

import android.content.Context
import androidx.room.Room
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.storage.encryption.DatabaseEncryption
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Manages the request queue database
 */
internal class RequestDatabaseManager(
    private val context: Context
) {

    /**
     * Null until the first operation builds it, and every later call reuses this instance, so the
     * missing-key check can only delete the file before that first build.
     */
    private var database: RequestDatabase? = null
    private val encryption = DatabaseEncryption(context, DB_ENCRYPTION_ID)
    /**
     * Held only while checking and building the instance, so coroutines racing on first use build
     * it once; the DAO calls themselves run outside this lock.
     */
    private val mutex = Mutex()

    private suspend fun clearDatabase() {
        val db = withContext(Dispatchers.IO) {
            mutex.withLock {
                // Only when no instance is cached: if the helper reports no key, the existing file
                // is deleted, so the database built next starts empty instead of reusing old rows.
                if (database == null && !encryption.hasKey()) {
                    Log.write(TAG, "Database key not found. Clear Request database.")
                    context.deleteDatabase(DB_NAME)
                }
                // Returns the cached instance, or builds one and stores it while the lock is still
                // held, so no other caller sees a half-set field.
                database ?: buildDatabase().also { database = it }
            }
        }
        // Runs on the caller's context after the lock is released, and empties every table while
        // keeping the file and schema.
        db.clearAllTables()
    }

    // Blocking variant of clearDatabase
    fun clearDatabaseBlocking() {
        // Blocks the calling thread until the open step and the clear have both finished.
        runBlocking {
            clearDatabase()
        }
    }

    suspend fun insertEntry(entry: RequestEntry) {
        val db = withContext(Dispatchers.IO) {
            mutex.withLock {
                if (database == null && !encryption.hasKey()) {
                    Log.write(TAG, "Database key not found. Clear Request database.")
                    context.deleteDatabase(DB_NAME)
                }
                database ?: buildDatabase().also { database = it }
            }
        }
        db.requestDao().insert(entry)
    }

    /**
     * The key, type and state are passed unchanged to the DAO, including nulls.
     */
    suspend fun updateEntry(key: String?, type: String?, state: String?) {
        val db = withContext(Dispatchers.IO) {
            mutex.withLock {
                if (database == null && !encryption.hasKey()) {
                    Log.write(TAG, "Database key not found. Clear Request database.")
                    context.deleteDatabase(DB_NAME)
                }
                database ?: buildDatabase().also { database = it }
            }
        }
        db.requestDao().update(key, type, state)
    }

    suspend fun findEntry(key: String?, type: String?): RequestEntry? {
        val db = withContext(Dispatchers.IO) {
            mutex.withLock {
                if (database == null && !encryption.hasKey()) {
                    Log.write(TAG, "Database key not found. Clear Request database.")
                    context.deleteDatabase(DB_NAME)
                }
                database ?: buildDatabase().also { database = it }
            }
        }
        return db.requestDao().findEntry(key, type)
    }

    /** Removes the request once it is taken from the queue. */
    suspend fun dequeue(profileGuid: String, slotId: String, requestUuid: String) {
        val db = withContext(Dispatchers.IO) {
            mutex.withLock {
                if (database == null && !encryption.hasKey()) {
                    Log.write(TAG, "Database key not found. Clear Request database.")
                    context.deleteDatabase(DB_NAME)
                }
                database ?: buildDatabase().also { database = it }
            }
        }
        // All three identifiers are passed together to the DAO to choose which request row to
        // delete.
        db.requestDao().deleteRequest(profileGuid, slotId, requestUuid)
    }

    suspend fun count(): Int {
        val db = withContext(Dispatchers.IO) {
            mutex.withLock {
                if (database == null && !encryption.hasKey()) {
                    Log.write(TAG, "Database key not found. Clear Request database.")
                    context.deleteDatabase(DB_NAME)
                }
                database ?: buildDatabase().also { database = it }
            }
        }
        return db.requestDao().count()
    }

    suspend fun getAll(): List<PendingOperation> {
        val db = withContext(Dispatchers.IO) {
            mutex.withLock {
                if (database == null && !encryption.hasKey()) {
                    Log.write(TAG, "Database key not found. Clear Request database.")
                    context.deleteDatabase(DB_NAME)
                }
                database ?: buildDatabase().also { database = it }
            }
        }
        return db.requestDao().getAll()
    }

    /**
     * Called only from inside the mutex; the encryption helper takes the builder and returns the
     * builder that is actually built.
     */
    private fun buildDatabase(): RequestDatabase {
        val builder = Room.databaseBuilder(
            context,
            RequestDatabase::class.java, DB_NAME
        )
        return encryption.encrypt(builder)
            .build()
    }

    companion object {
        /**
         * The same name is given to Room and to deleteDatabase, so both act on one file.
         */
        private const val DB_NAME = "pending_operation_db"
        /**
         * Identifier under which DatabaseEncryption looks up this database's key.
         */
        private const val DB_ENCRYPTION_ID = "pending_operation_db_encryption_key"
        private const val TAG = "nf_request_db"
    }
}
