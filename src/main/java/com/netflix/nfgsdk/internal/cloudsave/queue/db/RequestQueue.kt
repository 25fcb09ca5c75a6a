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
 * The cloud-save requests waiting their turn, per profile and slot, in the order they came, kept
 * in the request database so that requests left over by a stopped process can be sent again.
 */
internal class RequestQueue(private val context: Context) {
    private var database: RequestDatabase? = null
    private val encryption = DatabaseEncryption(context, "pending_operation_db_encryption_key")
    private val mutex = Mutex()

    private suspend fun dao(): RequestDao = withContext(Dispatchers.IO) {
        mutex.withLock {
            if (database == null && !encryption.hasKey()) {
                // A database written under a lost key cannot be read: start from an empty one.
                Log.w("nf_request_db", "Database key not found. Clear Request database.")
                context.deleteDatabase(DB_NAME)
            }
            (database ?: encryption.applyEncryption(Room.databaseBuilder(context, RequestDatabase::class.java, DB_NAME)).build()
                .also { database = it }).requestDao()
        }
    }

    suspend fun enqueue(entry: RequestEntry) = dao().insertRequest(entry)

    /** The slot's oldest waiting request, or null. */
    suspend fun peek(profileGuid: String, slotId: String): RequestEntry? = dao().firstRequest(profileGuid, slotId)

    suspend fun dequeue(profileGuid: String, slotId: String, requestUuid: String) = dao().deleteRequest(profileGuid, slotId, requestUuid)

    suspend fun size(): Int = dao().count()

    suspend fun count(): Int = dao().count()

    suspend fun getAll(): List<RequestEntry> = dao().getAll()

    /** Drops every waiting request (blocks until done). */
    fun clear() {
        runBlocking { dao() }
        database?.clearAllTables()
    }

    companion object {
        private const val DB_NAME = "pending_operation_db"
    }
}

/** The waiting requests as the queue flusher reads them. */
internal typealias RequestCallStore = RequestQueue

internal typealias RequestCall = RequestEntry

/** The queue's callbacks by request id. */
typealias CallbackStore = MetricsStore

/** The id of the request: its callback's key. */
val RequestEntry.callbackKey: String get() = requestUuid

val RequestEntry.timestamp: Long get() = localSystemTimeMs

val RequestEntry.value: String? get() = base64Content

fun RequestEntry.requestId(): String = requestUuid

fun RequestEntry.cloudStorageHub(): String = profileGuid

fun RequestEntry.profileId(): String = slotId

suspend fun MetricsStore.count(): Int = size()

suspend fun MetricsStore.find(key: String): Any? = get(key)
