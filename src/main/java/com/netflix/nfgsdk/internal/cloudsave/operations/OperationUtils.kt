package com.netflix.nfgsdk.internal.cloudsave.operations

import android.database.sqlite.SQLiteException
import com.apollographql.apollo.exception.ApolloException
import com.netflix.games.connectivity.ConnectivityService
import com.netflix.games.storage.blobs.SlotConflict
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveStatus
import com.netflix.nfgsdk.internal.cloudsave.c.SlotSync
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseException
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.SlotDao
import com.netflix.nfgsdk.internal.cloudsave.db.SlotTuple
import com.netflix.nfgsdk.internal.cloudsave.db.SyncStatus
import com.netflix.nfgsdk.internal.cloudsave.slot.MutateSlotResponse
import com.netflix.nfgsdk.internal.cloudsave.util.RequestIds
import java.util.Base64
import com.netflix.games.storage.blobs.BlobContainer

/** What the delete and conflict operations share. */
internal object OperationUtils {
    /** Logs the profile's rows. */
    suspend fun syncSlotState(profileGuid: String, store: SlotDao) = SlotSync.syncPending(profileGuid, store)

    fun newRequestId(): String = RequestIds.newRequestId()

    /** Storage failures are DISK_ACCESS, GraphQL ones NETWORK, anything else INTERNAL. */
    fun statusFor(e: Throwable): CloudSaveStatus = when (e) {
        is SQLiteException, is DatabaseException -> CloudSaveStatus.DISK_ACCESS
        is ApolloException -> CloudSaveStatus.NETWORK
        else -> CloudSaveStatus.INTERNAL
    }

    /** A profile switch while the request ran wins, then a missing slot name; else the status stands. */
    fun mapStatus(status: CloudSaveStatus, slotName: String?, expectedProfile: String, actualProfile: String?): CloudSaveStatus = when {
        expectedProfile != actualProfile -> CloudSaveStatus.INTERRUPTED_BY_PLAYER_SWITCH
        slotName == null -> CloudSaveStatus.BLOB_NAME_INVALID
        else -> status
    }
}

/** The delete operation's helpers. */
internal object CloudSaveSlots {
    suspend fun syncSlots(profileGuid: String, store: SlotDao) = SlotSync.syncPending(profileGuid, store)

    /** The delete of [slotName], in flight, by request [requestId] against snapshot [version]: a row without content. */
    fun createSlot(profileGuid: String, slotName: String, requestId: String, timestamp: String?, content: String?, version: String?): Slot =
        Slot(profileGuid, slotName, content, SyncStatus.LOCAL_IN_FLIGHT.ordinal, version, requestId, timestamp)

    fun statusFromException(e: Throwable): CloudSaveStatus = OperationUtils.statusFor(e)

    /** Statuses answered as they are, with no change to the stored rows. */
    fun isImmediateResult(status: CloudSaveStatus): Boolean =
        status == CloudSaveStatus.PLAYER_NOT_SELECTED || status == CloudSaveStatus.INTERRUPTED_BY_PLAYER_SWITCH

    /** The server's copy from a conflicting delete, as the REMOTE row. */
    fun slotFromResponse(profileGuid: String, response: MutateSlotResponse): Slot =
        Slot(profileGuid, response.slotId, response.base64String, SyncStatus.REMOTE.ordinal, response.currentSnapshotId, null, response.remoteTimestamp)

    /** The local delete kept beside the server's copy as the CONFLICT row. */
    fun slotForProfile(profileGuid: String, slot: Slot): Slot = slot.copy(profileGuid = profileGuid, state = SyncStatus.CONFLICT.ordinal)

    suspend fun loadSlotSnapshot(profileGuid: String, slotName: String, store: SlotDao): SlotTuple = SlotSync.querySlot(profileGuid, slotName, store)

    /** Both sides of a conflict, the stored base64 content decoded. */
    fun toBlobInfo(slots: SlotTuple): SlotConflict =
        SlotConflict(BlobContainer(decode(slots.local?.content)), BlobContainer(decode(slots.remote?.content)))

    private fun decode(content: String?): ByteArray? = content?.let { Base64.getDecoder().decode(it) }
}

/** The slot syncer under the name the conflict operation extends. */
internal typealias CloudSaveOperation<T> = com.netflix.nfgsdk.internal.cloudsave.c.SlotSyncer<T>

internal typealias DeleteSlot = DeleteSlotOperation

/** Sends the delete of the in-flight row [slot] now. */
internal suspend fun DeleteSlotOperation.execute(tag: String, slot: Slot) = handleOnlineDeleteRequest(tag, slot)

internal fun ConnectivityService.isConnected(): Boolean = isNetworkAvailable()

internal fun ConnectivityService.isSyncEnabled(): Boolean = isNetworkAvailable()

internal val UserAgent.currentProfileGuid: String? get() = getCurrentProfileGuid()

internal fun SyncStatus.Companion.localStates(): List<Int> = pendingOrdinals

internal val Slot.data: String? get() = content

/** The snapshot the row was made against. */
internal val Slot.etag: String? get() = lastSnapshotId

internal val Slot.requestId: String? get() = requestUuid

/** A local row without content: a delete. */
internal val Slot.isPendingDelete: Boolean get() = isPendingUpload

internal fun Slot.updateState(newState: Int) { state = newState }

internal fun Slot.key(): String = slotId

internal fun Slot.blobId(): String? = requestUuid

/** The profile the row belongs to: the delete request is sent for it. */
internal fun Slot.version(): String = profileGuid

internal fun Slot.signature(): String? = lastSnapshotId

internal fun SlotTuple.slot(): Slot? = getPreferredSlot()

internal suspend fun SlotDao.findSlot(profileGuid: String, slotName: String, state: Int): Slot? = getSlot(profileGuid, slotName, state)

internal suspend fun SlotDao.findSlot(profileGuid: String, slotName: String, requestUuid: String): Slot? = getSlotByRequestUuid(profileGuid, slotName, requestUuid)

internal suspend fun SlotDao.findSlotInStates(profileGuid: String, slotName: String, states: List<Int>): Slot? = getSlotInStates(profileGuid, slotName, states)

internal suspend fun SlotDao.deleteOtherStates(profileGuid: String, slotName: String, state: Int) = deleteSlotNotInState(profileGuid, slotName, state)

/** The snapshot id of the slot's row in [state]. */
internal suspend fun SlotDao.findStorageLocation(profileGuid: String, slotName: String, state: Int): String? = getLastSnapshotId(profileGuid, slotName, state)

/** Drops the slot's rows in every state but [state]. */
internal suspend fun SlotDao.deleteSlotsByState(profileGuid: String, slotName: String, state: Int) = deleteSlotNotInState(profileGuid, slotName, state)

internal suspend fun SlotDao.clearSlotState(profileGuid: String, slotName: String, state: Int) = deleteSlotInState(profileGuid, slotName, state)

internal suspend fun SlotDao.deleteSlotVersion(profileGuid: String, slotName: String, requestUuid: String) = deleteSlotByRequestUuid(profileGuid, slotName, requestUuid)

internal suspend fun SlotDao.saveSlot(slot: Slot) = upsert(slot)

internal suspend fun SlotDao.insertSlot(slot: Slot) = upsert(slot)

internal suspend fun com.netflix.nfgsdk.internal.cloudsave.slot.SlotMutator.execute(): MutateSlotResponse = mutateSlot()

internal fun MutateSlotResponse.status(): CloudSaveStatus = responseStatus
internal fun MutateSlotResponse.blobKey(): String = slotId
internal fun MutateSlotResponse.blobVersion(): String = requestUuid
internal fun MutateSlotResponse.blobName(): String? = errorDescription
internal fun MutateSlotResponse.signature(): String? = currentSnapshotId
internal fun MutateSlotResponse.state(): Boolean? = isMultiDeviceConflict
internal fun MutateSlotResponse.errorDetails(): String? = errorDescription

/** Hands an operation's result to the game's callback, on the main thread, even if the request was cancelled. */
internal object OperationRunner {
    fun defaultOwnerGuid(): String = OperationUtils.newRequestId()

    suspend fun runCallback(block: suspend () -> Unit) {
        kotlinx.coroutines.withContext(kotlinx.coroutines.NonCancellable) {
            kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) { block() }
        }
    }
}

internal typealias SaveSlotOperation = com.netflix.nfgsdk.internal.cloudsave.operation.SaveSlotOperation

internal typealias ReadSlotOperation = com.netflix.nfgsdk.internal.cloudsave.operation.SlotReader

internal typealias GetSlotIdsOperation = com.netflix.nfgsdk.internal.cloudsave.operation.OperationGetIds

internal typealias ResolveConflictOperation = ResolveConflict

internal typealias ProfileEventSync = com.netflix.nfgsdk.internal.cloudsave.sync.PendingSlotSync

internal suspend fun SaveSlotOperation.save() = saveSlot()

internal suspend fun ReadSlotOperation.read() = readSlot()

internal suspend fun GetSlotIdsOperation.getSlotIds() = fetchIds()

internal suspend fun DeleteSlotOperation.delete() = deleteSlot()

internal suspend fun ProfileEventSync.sync() = syncPending()

/** The network is usable (a newly available one may still be unvalidated). */
internal fun ConnectivityService.hasPendingSync(): Boolean = isNetworkAvailable()

/** The profiles with rows stored on this device. */
internal suspend fun SlotDao.getStoredProfileGuids(): List<String> = getProfileGuids(null)

internal val UserAgent.allProfiles get() = getAllProfiles()

/** The id of the request that made the row (the queue's callback key). */
internal val Slot.ownerGuid: String? get() = requestUuid

internal val Slot.slotName: String get() = slotId
