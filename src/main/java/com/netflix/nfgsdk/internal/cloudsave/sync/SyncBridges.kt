package com.netflix.nfgsdk.internal.cloudsave.sync

import com.netflix.games.connectivity.ConnectivityService
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveStatus
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.SlotDao
import com.netflix.nfgsdk.internal.cloudsave.operations.DeleteSlotOperation
import com.netflix.nfgsdk.internal.cloudsave.operations.OperationUtils
import com.netflix.nfgsdk.internal.cloudsave.operations.ResolveConflict

/** Sends a waiting delete. */
internal typealias SlotDeleter = DeleteSlotOperation

/** Uploads a waiting slot, keeping the local version. */
internal typealias SlotUploader = ResolveConflict

internal suspend fun SlotDeleter.delete(tag: String, slot: Slot) = handleOnlineDeleteRequest(tag, slot)

internal suspend fun SlotUploader.upload() = resolve()

/** A new request id for a row that has none, and the status a failure maps to. */
internal object DefaultLogBlobMetadata {
    fun create(): String = OperationUtils.newRequestId()

    fun inferErrorCode(e: Throwable): CloudSaveStatus = OperationUtils.statusFor(e)
}

internal fun ConnectivityService.isOnline(): Boolean = isNetworkAvailable()

internal val Slot.profileId: String get() = profileGuid

/** The id of the request that wrote the row. */
internal val Slot.metadata: String? get() = requestUuid

internal val Slot.isPendingDelete: Boolean get() = isPendingUpload

/** Runs [block] over the store; the Room DAO runs each of its calls in its own transaction. */
internal suspend fun SlotDao.transaction(block: suspend (SlotDao) -> Unit) = block(this)

internal suspend fun SlotDao.upsertSlot(slot: Slot) = upsert(slot)

internal suspend fun SlotDao.getSlotIds(profileGuid: String, state: Int): List<String> = getSlotIdsByState(profileGuid, state)
