package com.netflix.nfgsdk.internal.cloudsave.operation

import com.netflix.games.storage.blobs.BlobContainer
import com.netflix.games.storage.blobs.SlotConflict
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveStatus
import com.netflix.nfgsdk.internal.cloudsave.c.SlotSync
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.SlotDao
import com.netflix.nfgsdk.internal.cloudsave.db.SlotTuple
import com.netflix.nfgsdk.internal.cloudsave.db.SyncStatus
import com.netflix.nfgsdk.internal.cloudsave.remote.CloudSaveResult

/** What the slot operations share: building slot rows, mapping failures, turning rows into blobs. */
internal object CloudSaveUtils {
    /** A row of [content] written by request [requestId], in flight, made against snapshot [version]. */
    fun createSlot(profileGuid: String, slotName: String, requestId: String, timestamp: String?, content: String?, version: String?): Slot =
        Slot(profileGuid, slotName, content, SyncStatus.LOCAL_IN_FLIGHT.ordinal, version, requestId, timestamp)

    /** The snapshot id of the slot's REMOTE row: the version this device last got from the server. */
    suspend fun currentVersion(profileGuid: String, slotName: String, store: SlotDao): String? =
        SlotSync.latestSnapshotId(profileGuid, slotName, store)

    /** Logs the profile's rows. */
    suspend fun refreshSlots(profileGuid: String, store: SlotDao) = SlotSync.syncPending(profileGuid, store)

    /** Storage failures are DISK_ACCESS, GraphQL ones NETWORK, anything else INTERNAL. */
    fun statusFor(e: Throwable): CloudSaveStatus = com.netflix.nfgsdk.internal.cloudsave.util.CloudSaveUtils.errorCategory(e)

    /** Both sides of a conflict as the game gets them: the stored base64 content decoded. */
    fun toPlayerBlob(slots: SlotTuple): SlotConflict =
        SlotConflict(BlobContainer(decode(slots.local?.content)), BlobContainer(decode(slots.remote?.content)))

    fun decode(content: String?): ByteArray? = com.netflix.nfgsdk.internal.cloudsave.util.CloudSaveUtils.decodeBase64(content)

    fun statusOf(e: Throwable): CloudSaveStatus = statusFor(e)

    /** The slot's local side and its REMOTE row. */
    suspend fun readLocalSlots(profileGuid: String, slotName: String, store: SlotDao): SlotTuple = SlotSync.querySlot(profileGuid, slotName, store)

    /** The snapshot id of the REMOTE row, empty when there is none. */
    suspend fun readSnapshotId(profileGuid: String, slotName: String, store: SlotDao): String = currentVersion(profileGuid, slotName, store) ?: ""

    /** Only a read that found the slot, or found it gone, updates the stored REMOTE row. */
    fun skipsLocalSave(status: CloudSaveStatus): Boolean = status != CloudSaveStatus.OK && status != CloudSaveStatus.BLOB_NAME_NOT_FOUND

    /** The server's copy from a read, as the REMOTE row. */
    fun toSlot(profileGuid: String, response: CloudSaveResult): Slot =
        Slot(profileGuid, response.slotName(), response.blob(), SyncStatus.REMOTE.ordinal, response.snapshotId(), null, response.remoteTimestamp())

    fun conflictOf(slots: SlotTuple): SlotConflict = toPlayerBlob(slots)

    fun formatForReport(timestamp: String?): String? = timestamp
}

/** A conflict can be handed out only with both of its sides. */
internal fun SlotTuple.Companion.validate(slots: SlotTuple) {
    check(slots.hasLocalAndRemote()) { "conflict without both sides: $slots" }
}

/** Drops the slot's row in [state] (the failed request's in-flight row). */
internal suspend fun SlotDao.updateSlotState(profileGuid: String, slotName: String, state: Int) = deleteSlotInState(profileGuid, slotName, state)

/** The operations' helpers under the name the read operation uses. */
internal typealias CloudSaveHelper = CloudSaveUtils

/** The background sync of waiting slots under the name the read operation uses. */
internal typealias SlotSyncOperation = com.netflix.nfgsdk.internal.cloudsave.sync.PendingSlotSync

internal suspend fun SlotSyncOperation.sync(slot: Slot) = syncSlot(slot)

internal fun com.netflix.games.connectivity.ConnectivityService.isOnline(): Boolean = isNetworkAvailable()

internal val SlotTuple.localSlot: Slot? get() = local

/** The local side has changes the server has not got yet: a waiting upload or a conflict. */
internal fun SlotTuple.hasPendingChanges(): Boolean = isLocalPendingUpload()

internal fun SlotTuple.currentSlot(): Slot? = getPreferredSlot()

internal fun SlotTuple.resultSlot(): Slot? = getPreferredSlot()

internal fun SlotTuple.hasConflict(): Boolean = local?.state == SyncStatus.CONFLICT.ordinal && remote != null

/** Nothing to hand out: no rows, or a local row that is a pending delete. */
internal fun SlotTuple.isInvalid(): Boolean = isLocalDataMissing()

internal val Slot.profileId: String get() = profileGuid

internal val Slot.slotName: String get() = slotId

internal val Slot.data: String? get() = content

/** When this version was written. */
internal val Slot.metadata: String? get() = remoteTimestamp

internal val Slot.snapshotId: String? get() = lastSnapshotId

internal suspend fun SlotDao.saveSlot(slot: Slot) = upsert(slot)

internal suspend fun SlotDao.insertSlot(slot: Slot) = upsert(slot)

internal suspend fun SlotDao.deleteSlot(profileGuid: String, slotId: String, state: Int) = deleteSlotInState(profileGuid, slotId, state)

/** The slot-ids operation's row maintenance. */
internal object SlotSyncer {
    object Metrics {
        suspend fun sync(profileGuid: String, store: SlotDao) = SlotSync.syncPending(profileGuid, store)

        fun toSyncStatus(e: Throwable): CloudSaveStatus = CloudSaveUtils.statusFor(e)
    }
}

internal suspend fun com.netflix.nfgsdk.internal.cloudsave.slot.SlotListLoader.fetch() = loadSlotIds()

internal fun com.netflix.games.connectivity.ConnectivityService.isConnected(): Boolean = isNetworkAvailable()

internal suspend fun SlotDao.fetchRemoteIds(profileGuid: String): List<String> = getSlotIdsByState(profileGuid, SyncStatus.REMOTE.ordinal)

internal suspend fun SlotDao.getAllIds(profileGuid: String): List<String> = getSlotIds(profileGuid)

internal suspend fun SlotDao.getIds(profileGuid: String, state: Int): List<String> = getSlotIdsByState(profileGuid, state)

internal suspend fun SlotDao.removeSlot(profileGuid: String, slotId: String, state: Int) = deleteSlotInState(profileGuid, slotId, state)

/** A waiting row to send as a delete (it has no content). */
internal val Slot.shouldSync: Boolean get() = isPendingUpload
