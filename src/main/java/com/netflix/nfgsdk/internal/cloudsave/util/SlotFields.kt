package com.netflix.nfgsdk.internal.cloudsave.util

import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.SlotDao
import com.netflix.nfgsdk.internal.cloudsave.db.SyncStatus
import com.netflix.nfgsdk.internal.cloudsave.remote.CloudSaveResult

/** A slot row under the field names [CloudSaveUtils] builds it with: the profile is its key, the snapshot id its etag. */
internal fun Slot(key: String, slotId: String, data: String?, state: Int, etag: String?, blobName: String?, updatedAt: String?): Slot =
    Slot(profileGuid = key, slotId = slotId, content = data, state = state, lastSnapshotId = etag, requestUuid = blobName, remoteTimestamp = updatedAt)

internal fun Slot.copy(updatedAt: String?): Slot = copy(remoteTimestamp = updatedAt)

internal val Slot.data: String? get() = content

internal val Slot.etag: String? get() = lastSnapshotId

internal val Slot.updatedAt: String? get() = remoteTimestamp

internal val CloudSaveResult.slotId: String get() = slotName()

internal val CloudSaveResult.data: String? get() = blob()

internal val CloudSaveResult.etag: String? get() = snapshotId()

internal val CloudSaveResult.updatedAt: String? get() = remoteTimestamp()

/** The states of a row written on this device and not yet confirmed by the server. */
internal fun SyncStatus.Companion.localStateOrdinals(): List<Int> = pendingOrdinals

internal suspend fun SlotDao.findSlot(profileGuid: String?, slotId: String, state: Int): Slot? =
    profileGuid?.let { getSlot(it, slotId, state) }

internal suspend fun SlotDao.findSlotInStates(profileGuid: String?, slotId: String, states: List<Int>): Slot? =
    profileGuid?.let { getSlotInStates(it, slotId, states) }

internal suspend fun SlotDao.findEtag(profileGuid: String?, slotId: String, state: Int): String? =
    profileGuid?.let { getLastSnapshotId(it, slotId, state) }

/**
 * [CloudSaveUtils.storeBlob]'s two steps. Nothing in the program stores a blob by name and the slot table keeps
 * no blob names, so they only read the rows they are named for.
 */
internal suspend fun SlotDao.prepareStore(profileGuid: String) {
    getSlotsByProfile(profileGuid)
}

internal suspend fun SlotDao.store(profileGuid: String?) {
    getProfileGuids(null)
}
