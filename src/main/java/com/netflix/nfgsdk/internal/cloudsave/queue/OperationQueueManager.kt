/*
 * Runs cloud-save blob operations one at a time for each user and slot pair. The save, read,
 * delete and conflict calls each launch a coroutine that stores a RequestEntry in requestQueue and
 * its callback in callbackStore under one shared lock, then calls proceed for that pair. proceed
 * takes the pair's own mutex, reads the oldest entry, removes it and its callback, and hands the
 * work to BlobClient according to the stored type ordinal. initialize must run before any
 * operation, because proceed and getIds read the lateinit db field and QueueSync is only started
 * there. getIds does not go through the queue.
 */
package com.netflix.nfgsdk.internal.cloudsave.queue

import android.content.Context

import com.netflix.games.Callback
import com.netflix.games.api.GamesApi
import com.netflix.games.internal.TimeProvider
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.games.storage.blobs.DeletePlayerBlobResult
import com.netflix.games.storage.blobs.ReadPlayerBlobResult
import com.netflix.games.storage.blobs.WritePlayerBlobResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.client.BlobClient
import com.netflix.nfgsdk.internal.cloudsave.client.KeyUtils
import com.netflix.nfgsdk.internal.cloudsave.config.CloudSaveConfig
import com.netflix.nfgsdk.internal.cloudsave.db.SlotDatabase
import com.netflix.nfgsdk.internal.cloudsave.queue.db.CallbackStore
import com.netflix.nfgsdk.internal.cloudsave.queue.db.RequestEntry
import com.netflix.nfgsdk.internal.cloudsave.queue.db.RequestQueue
import com.netflix.nfgsdk.internal.cloudsave.queue.db.callbackKey
import com.netflix.nfgsdk.internal.cloudsave.queue.db.timestamp
import com.netflix.nfgsdk.internal.cloudsave.queue.db.value
import com.netflix.nfgsdk.internal.cloudsave.queue.db.clear
import com.netflix.nfgsdk.internal.cloudsave.queue.db.enqueue
import com.netflix.nfgsdk.internal.cloudsave.queue.db.peek
import com.netflix.nfgsdk.internal.cloudsave.queue.db.size

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import kotlin.coroutines.CoroutineContext

/**
 * Implements OperationQueue so QueueSync can call proceed on it, and is a CoroutineScope over the
 * injected context, so every launch below runs there.
 */
internal class OperationQueueManager(
    config: CloudSaveConfig,
    context: Context,
    api: GamesApi,
    override val coroutineContext: CoroutineContext,
) : OperationQueue, CoroutineScope {
    /**
     * Set only by initialize; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var userAgent: UserAgent
    lateinit var db: SlotDatabase
    private val blobClient = BlobClient(config, context, coroutineContext, api)
    private val requestQueue = RequestQueue(context)
    private val callbackStore = CallbackStore()
    /**
     * Held while an entry and its callback are stored, so the two are added together and
     * concurrent enqueues cannot interleave.
     */
    private val queueLock = Mutex()
    /**
     * One mutex per (userId, key) pair, created on first use and kept afterwards; operations on
     * different slots can run at the same time, while operations on one slot run in turn.
     */
    private val locks = mutableMapOf<Pair<String, String>, Mutex>()
    /**
     * Receives this manager as the OperationQueue it drives.
     */
    private val queueSync = QueueSync(this, coroutineContext)

    /**
     * Assigns the fields before blobClient.init and queueSync.start, since both depend on them.
     */
    fun initialize(userAgent: UserAgent, db: SlotDatabase) {
        this.userAgent = userAgent
        this.db = db
        blobClient.init(userAgent, db)
        queueSync.start(userAgent, requestQueue, callbackStore)
    }

    fun saveBlob(
        tag: String,
        userId: String,
        key: String,
        value: String,
        callback: Callback<WritePlayerBlobResult>
    ) = enqueueAndProceed(userId, key, OperationType.SAVE, value, callback, tag)

    fun readBlob(
        tag: String,
        userId: String,
        key: String,
        callback: Callback<ReadPlayerBlobResult>
    ) = enqueueAndProceed(userId, key, OperationType.READ, null, callback, tag)

    fun deleteBlob(
        tag: String,
        userId: String,
        key: String,
        callback: Callback<DeletePlayerBlobResult>
    ) = enqueueAndProceed(userId, key, OperationType.DELETE, null, callback, tag)

    /**
     * KEEP_REMOTE maps to RESOLVE_CONFLICT_REMOTE; every other resolution, including KEEP_LOCAL,
     * maps to RESOLVE_CONFLICT_LOCAL.
     */
    fun resolveConflict(
        tag: String,
        userId: String,
        key: String,
        resolution: ConflictResolution,
        callback: Callback<Unit>
    ) = enqueueAndProceed(
        userId, key,
        if (resolution == ConflictResolution.KEEP_REMOTE) OperationType.RESOLVE_CONFLICT_REMOTE
        else OperationType.RESOLVE_CONFLICT_LOCAL,
        null, callback, tag
    )

    /**
     * Runs at once, without the queue or a per-slot lock, so it does not wait behind pending
     * writes for the same user.
     */
    fun getIds(
        tag: String,
        userId: String,
        callback: Callback<List<String>>
    ) {
        blobClient.getIds(userId, tag, db, callback)
    }

    /**
     * Drops every pending entry and its callback; this class never invokes the dropped callbacks.
     */
    fun clear() {
        requestQueue.clear()
        callbackStore.clear()
    }

    /**
     * Returns at once, and the work happens in the launched coroutine. Each call adds one entry
     * and triggers one proceed, so the number of proceed calls for a slot matches the number of
     * entries enqueued for it.
     */
    private fun enqueueAndProceed(
        userId: String,
        key: String,
        type: OperationType,
        value: String?,
        callback: Any?,
        tag: String
    ) {
        launch {
            Log.d(TAG, "enqueueAndProceed $key $type, $tag")
            enqueue(userId, key, type, value, callback, tag)
            proceed(userId, key)
        }
    }

    /**
     * The type is stored as its enum ordinal, the local clock time is stored as the entry's time,
     * and the tag is stored as requestUuid. callbackKey is derived from the entry itself, so the
     * callback can be found again from the peeked entry.
     */
    private suspend fun enqueue(
        userId: String,
        key: String,
        type: OperationType,
        value: String?,
        callback: Any?,
        tag: String
    ): Unit = queueLock.withLock {
        RequestEntry(
            profileGuid = userId,
            slotId = key,
            type = type.ordinal,
            base64Content = value,
            localSystemTimeMs = TimeProvider.clock.currentTimeMillis(),
            requestUuid = tag
        ).let {
            requestQueue.enqueue(it)
            callbackStore.put(it.callbackKey, callback)
            Log.d(
                TAG,
                "queuing operation $userId, $key, $type, ${it.callbackKey},${it.timestamp}, reqDb.size: ${requestQueue.size()} callback.size: ${callbackStore.size()}}"
            )
        }
    }

    /**
     * Handles only the head entry for the pair on each call. If the queue is already empty, for
     * example because another caller took the entry, it only logs.
     */
    override suspend fun proceed(userId: String, key: String) {
        locks.getOrPut(userId to key) { Mutex() }.withLock {
            val entry = requestQueue.peek(userId, key)
            if (entry != null) {
                val callbackKey = entry.callbackKey
                val type = entry.type
                Log.d(
                    TAG,
                    "got lock $userId $key, $callbackKey, $type, reqDb.size: ${requestQueue.size()}, callback.size: ${callbackStore.size()}"
                )
                val callback = callbackStore.get(callbackKey)
                    ?: if (Log.isLoggable()) null else Callback<Any?> { }
                // A missing callback throws only when logging is enabled; otherwise processing
                // continues with a callback that drops the result.
                if (callback == null && Log.isLoggable()) {
                    throw IllegalStateException(
                        "entry present but callback is null $callbackKey, $entry, ${requestQueue.size()}keys: ${callbackStore.keys()}"
                    )
                }
                // The slot is built from the entry before the entry is dequeued, so it keeps the
                // entry's timestamp and value.
                val slot = KeyUtils.createSlot(userId, key, callbackKey, entry.timestamp, entry.value)
                Log.d(TAG, "processing $userId, $key, $callbackKey, callback.size: ${callbackStore.size()}")
                // The entry and its callback are removed before dispatch, so the next proceed for
                // this pair sees the following entry even if BlobClient is still working.
                requestQueue.dequeue(userId, key, callbackKey)
                callbackStore.remove(callbackKey)
                when (type) {
                    OperationType.SAVE.ordinal -> {
                        // another save for the same slot is still waiting in the queue
                        val next = requestQueue.peek(userId, key)
                        val hasPendingSave = next != null && next.type == OperationType.SAVE.ordinal
                        blobClient.saveBlob(
                            slot, hasPendingSave, db, callback as Callback<WritePlayerBlobResult>
                        )
                    }

                    // A read with no stored value falls back to KeyUtils.defaultValue().
                    OperationType.READ.ordinal -> blobClient.readBlob(
                        userId, key, slot.value ?: KeyUtils.defaultValue(), db,
                        callback as Callback<ReadPlayerBlobResult>
                    )

                    OperationType.DELETE.ordinal -> blobClient.deleteBlob(
                        slot, db, callback as Callback<DeletePlayerBlobResult>
                    )

                    // Both conflict branches pass the entry's value, or the default value,
                    // together with the resolution recovered from the type ordinal.
                    OperationType.RESOLVE_CONFLICT_LOCAL.ordinal -> blobClient.resolveConflict(
                        slot.value ?: KeyUtils.defaultValue(), userId, key, ConflictResolution.KEEP_LOCAL, db,
                        callback as Callback<Unit>
                    )

                    OperationType.RESOLVE_CONFLICT_REMOTE.ordinal -> blobClient.resolveConflict(
                        slot.value ?: KeyUtils.defaultValue(), userId, key, ConflictResolution.KEEP_REMOTE, db,
                        callback as Callback<Unit>
                    )

                    // This class never enqueues GET_IDS, because getIds calls blobClient directly.
                    OperationType.GET_IDS.ordinal -> throw IllegalStateException("GetIds should not be in the queue $userId, $key")
                }
            } else {
                Log.d(TAG, "no entry to dequeue. $userId $key")
            }
        }
    }

    companion object {
        private const val TAG = "nf_cloudsave_operationQueueManager"
    }
}
