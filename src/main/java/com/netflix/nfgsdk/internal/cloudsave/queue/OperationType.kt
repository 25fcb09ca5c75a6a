package com.netflix.nfgsdk.internal.cloudsave.queue

import com.netflix.games.Callback
import com.netflix.games.storage.blobs.DeletePlayerBlobResult
import com.netflix.games.storage.blobs.ReadPlayerBlobResult
import com.netflix.games.storage.blobs.WritePlayerBlobResult
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.SlotDao
import com.netflix.nfgsdk.internal.cloudsave.operations.CloudSaveOperationManager
import com.netflix.nfgsdk.internal.cloudsave.queue.db.CallbackStore
import com.netflix.nfgsdk.internal.cloudsave.queue.db.RequestQueue as RequestStore

/** The kind of a queued request; stored by ordinal, so the order is fixed. */
internal enum class OperationType {
    SAVE,
    READ,
    DELETE,
    RESOLVE_CONFLICT_LOCAL,
    RESOLVE_CONFLICT_REMOTE,
    GET_IDS,
}

internal typealias RequestType = OperationType

/** Runs the slot's next waiting request. */
internal interface OperationQueue {
    suspend fun proceed(userId: String, key: String)
}

/** Sends again a request left waiting (by a stopped process). */
internal suspend fun OperationQueue.resend(profileGuid: String, slotId: String) = proceed(profileGuid, slotId)

internal typealias QueueSync = RequestQueueFlusher

internal fun QueueSync.start(userAgent: UserAgent, requests: RequestStore, callbacks: CallbackStore) = initialize(userAgent, requests, callbacks)

internal val UserAgent.isCurrentProfileActivated: Boolean get() = isCurrentProfileActivated()

internal fun CloudSaveOperationManager.init(userAgent: UserAgent, db: SlotDao) = setupNetworkListener(userAgent, db)

internal suspend fun CloudSaveOperationManager.saveBlob(slot: Slot, overwrite: Boolean, db: SlotDao, callback: Callback<WritePlayerBlobResult>) =
    saveSlot(slot, overwrite, db, callback)

internal suspend fun CloudSaveOperationManager.readBlob(profileGuid: String, slotName: String, requestId: String, db: SlotDao, callback: Callback<ReadPlayerBlobResult>) =
    readSlot(profileGuid, slotName, requestId, db, callback)

internal suspend fun CloudSaveOperationManager.deleteBlob(slot: Slot, db: SlotDao, callback: Callback<DeletePlayerBlobResult>) =
    deleteSlot(slot, db, callback)

internal fun CloudSaveOperationManager.getIds(profileGuid: String, requestId: String, db: SlotDao, callback: Callback<List<String>>) =
    getSlotIds(profileGuid, requestId, db, callback)

/** The request value a queued row carries (a save's content). */
internal val Slot.value: String? get() = content

/** The slot's next waiting request runs through this: the queue itself. */
internal typealias RequestQueue = OperationQueue

internal fun com.netflix.games.NetflixResult<*>.getError(): com.netflix.games.Error? = error

/** The request queue under the name the blob-store client uses. */
internal typealias BlobRequestQueue = OperationQueueManager
