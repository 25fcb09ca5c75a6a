package com.netflix.nfgsdk.internal.cloudsave.c

import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.SlotDao
import com.netflix.nfgsdk.internal.cloudsave.db.SlotTuple
import com.netflix.nfgsdk.internal.cloudsave.db.SyncStatus
import com.netflix.nfgsdk.internal.cloudsave.remote.UploadRequest
import com.netflix.nfgsdk.internal.cloudsave.e.UploadResponse
import com.netflix.mediaclient.Log

/** The slot rows the syncer reads and writes: a slot has at most one row per state. */
internal object SlotSync {
    /** Logs the profile's stored rows. */
    suspend fun syncPending(profileId: String, store: SlotDao) {
        store.getSlotsByProfile(profileId).forEach {
            Log.d("nf_cloudsave_db", "slotId:${it.slotId}, state:${SyncStatus.fromOrdinal(it.state)}, requestId:${it.requestUuid}, snapshotId:${it.lastSnapshotId}")
        }
    }

    /** The snapshot the server last gave for the slot: a save names it so the server can tell a conflict. */
    suspend fun latestSnapshotId(profileId: String, slotId: String, store: SlotDao): String? =
        store.getLastSnapshotId(profileId, slotId, SyncStatus.REMOTE.ordinal)

    /** The server's copy of the slot, as its REMOTE row. */
    fun slotFromResponse(profileId: String, response: UploadResponse): Slot =
        Slot(profileId, response.slotName(), response.content(), SyncStatus.REMOTE.ordinal, response.snapshotId(), null, response.remoteTimestamp())

    /** The local slot kept beside the server's copy as the CONFLICT row. */
    fun remoteSlot(profileId: String, slot: Slot): Slot = slot.copy(profileGuid = profileId, state = SyncStatus.CONFLICT.ordinal)

    /** The slot's local side (a conflict first, else a pending row) and its REMOTE row. */
    suspend fun querySlot(profileId: String, slotId: String, store: SlotDao): SlotTuple =
        SlotTuple(
            store.getSlot(profileId, slotId, SyncStatus.CONFLICT.ordinal)
                ?: store.getSlotInStates(profileId, slotId, SyncStatus.pendingOrdinals),
            store.getSlot(profileId, slotId, SyncStatus.REMOTE.ordinal),
        )
}

internal suspend fun UploadRequest.execute(): UploadResponse = submit()

internal fun Slot.setModifiedAt(timestamp: String) { remoteTimestamp = timestamp }

internal fun Slot.setSyncStatus(syncStatus: Int) { state = syncStatus }

internal fun Slot.content(): String? = content

/** The profile the row belongs to: the save request is sent for it. */
internal fun Slot.name(): String = profileGuid

internal fun Slot.syncStatus(): Int = state

/** The id of the request that wrote this row. */
internal fun Slot.modifiedAt(): String? = requestUuid

internal fun Slot.snapshotId(): String? = lastSnapshotId

internal fun SlotTuple.slot(): Slot? = getPreferredSlot()

internal fun SyncStatus.Companion.pendingStatuses(): List<Int> = pendingOrdinals

/** Drops the slot's rows in every state but [state]. */
internal suspend fun SlotDao.updateSyncStatus(profileId: String, slotId: String, state: Int) = deleteSlotNotInState(profileId, slotId, state)

internal suspend fun SlotDao.updateSlot(slot: Slot) = upsert(slot)

internal suspend fun SlotDao.insertSlot(slot: Slot) = upsert(slot)

internal suspend fun SlotDao.findSlot(profileId: String, slotId: String, requestUuid: String): Slot? = getSlotByRequestUuid(profileId, slotId, requestUuid)

internal suspend fun SlotDao.findSlotByStatus(profileId: String, slotId: String, states: List<Int>): Slot? = getSlotInStates(profileId, slotId, states)

/** Drops the row the request [requestUuid] wrote. */
internal suspend fun SlotDao.updateModifiedAt(profileId: String, slotId: String, requestUuid: String) = deleteSlotByRequestUuid(profileId, slotId, requestUuid)

/** Drops the slot's row in [state]. */
internal suspend fun SlotDao.markSyncStatus(profileId: String, slotId: String, state: Int) = deleteSlotInState(profileId, slotId, state)
